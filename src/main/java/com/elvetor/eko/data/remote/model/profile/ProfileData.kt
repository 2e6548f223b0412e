/*
 * Carries one profile response decoded by Moshi, mapping each snake_case JSON key to a Kotlin
 * property through its @Json name. Every non-null property must arrive present and non-null, or
 * decoding fails with a JsonDataException. Nullable ones may be missing or null. The server's
 * response code, message and date come in the same flat object as the profile.
 */
package com.elvetor.eko.data.remote.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Code generation builds the adapter at compile time rather than by reflection. Ports stay
 * strings, and log, typed Any, takes any JSON value, for example an object as a Map or a number as
 * a Double.
 */
@JsonClass(generateAdapter = true)
data class ProfileData(
    @Json(name = "reference_id") val referenceId: String,
    @Json(name = "device_token") val deviceToken: String?,
    @Json(name = "user_id") val userId: String,
    @Json(name = "email") val email: String?,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "comp_id") val companyId: String,
    @Json(name = "comp_name") val companyName: String?,
    @Json(name = "telephone") val telephone: String?,
    @Json(name = "mobile") val mobile: String?,
    @Json(name = "short_num") val shortNumber: String,
    @Json(name = "timezone") val timezone: String,
    @Json(name = "class_of_service") val classOfService: String,
    @Json(name = "language") val language: String,
    @Json(name = "call_forwarding") val callForwarding: String?,
    @Json(name = "sip_codec") val sipCode: String,
    @Json(name = "sip_domain") val sipDomain: String,
    @Json(name = "sip_pwd") val sipPassword: String,
    @Json(name = "sip_server") val sipServer: String?,
    @Json(name = "sip_server_port") val sipServerPort: String?,
    @Json(name = "sip_protocol") val sipProtocol: String?,
    @Json(name = "sip_user") val sipUser: String,
    @Json(name = "sip_authen_name") val sipAuthenticationName: String,
    @Json(name = "proxy_server") val proxyServer: String,
    @Json(name = "proxy_port") val proxyPort: String,
    @Json(name = "log") val log: Any,
    @Json(name = "log_level") val logLevel: String,

    @Json(name = "response_code") val responseCode: String,
    @Json(name = "response_msg") val responseMessage: String,
    @Json(name = "response_date") val responseDate: String
)
