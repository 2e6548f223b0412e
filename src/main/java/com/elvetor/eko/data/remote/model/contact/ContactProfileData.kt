/*
 * Holds one parsed contact profile reply from the server: its reference id, response code,
 * message, last-update mark, company id and a JSON payload carried as a string.
 */
package com.elvetor.eko.data.remote.model.contact

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactProfileData(
    @Json(name = "reference_id")
    val referenceId: String,
    @Json(name = "response_code")
    val responseCode: String,
    @Json(name = "response_msg")
    val responseMessage: String,
    @Json(name = "response_lastupdate")
    val responseLastUpdate: String,
    @Json(name = "response_comp_id")
    val responseCompanyId: String,
    @Json(name = "response_jsonfile")
    val responseJsonFile: String
)
