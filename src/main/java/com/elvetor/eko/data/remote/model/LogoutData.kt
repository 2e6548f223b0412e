/*
 * Holds a logout response's code, message and date; all three are required and non-null, and the
 * code is kept as text.
 */
package com.elvetor.eko.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogoutData(
  @Json(name = "response_code")
  val responseCode: String,

  @Json(name = "response_msg")
  val responseMessage: String,

  @Json(name = "response_date")
  val responseDate: String
)
