/*
 * Holds the decoded login response, mapping each snake_case JSON key to a Kotlin property through
 * @Json names.
 */
package com.elvetor.eko.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time. Most properties are non-null and have no defaults,
 * so a response that is missing any of them, or holds null there, fails to parse. Only email,
 * telephone, mobile and callForwarding may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class LoginData(
    @Json(name = "reference_id")
    val referenceId : String,
    @Json(name = "user_id")
    val userId : String,
    @Json(name = "email")
    val email : String?,
    @Json(name = "device_token")
    val deviceToken : String,
    @Json(name = "first_name")
    val firstName : String,
    @Json(name = "last_name")
    val lastName : String,
    @Json(name = "company")
    val company : String,
    @Json(name = "telephone")
    val telephone : String?,
    @Json(name = "short_number")
    val shortNumber : String,
    @Json(name = "mobile")
    val mobile : String?,
    @Json(name = "timezone")
    val timezone : String,
    @Json(name = "class_of_service")
    val classOfService : String,
    @Json(name = "language")
    val language : String,
    @Json(name = "call_forwarding")
    val callForwarding : String?,
    @Json(name = "response_code")
    val responseCode : Int,
    @Json(name = "response_msg")
    val responseMessage : String,
    @Json(name = "response_date")
    val responseDate : String
)
