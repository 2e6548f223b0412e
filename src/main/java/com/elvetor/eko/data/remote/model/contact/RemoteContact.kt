/*
 * Describes one contact record exchanged with the server in snake_case JSON. Four fields, first
 * name, last name, company and user id, are non-null Strings and may not be JSON null. The other
 * eight, such as email, mobile, timezone and call forwarding, accept null.
 */
package com.elvetor.eko.data.remote.model.contact

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteContact(
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "company")
    val company: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "telephone")
    val telephone: String?,
    @Json(name = "short_number")
    val shortNumber: String?,
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "timezone")
    val timezone: String?,
    @Json(name = "class_of_service")
    val classOfService: String?,
    @Json(name = "language")
    val language: String?,
    @Json(name = "call_forwarding")
    val callForwarding: String?,
    @Json(name = "user_id")
    val userId: String
)
