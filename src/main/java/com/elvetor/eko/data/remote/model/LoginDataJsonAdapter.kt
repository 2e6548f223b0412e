/*
 * Converts between JSON objects with snake_case keys and LoginData, which carries user profile
 * fields plus a response code, message and date. fromJson matches each key against a fixed option
 * table and keeps each value in a local nullable. It builds LoginData only after the object
 * closes, and throws if a required field never appeared. toJson writes all seventeen keys in one
 * fixed order. Three adapters, fetched once from the Moshi instance at construction, serve both
 * directions: two for String and one for Int.
 */
package com.elvetor.eko.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the Moshi instance only to look up field adapters; every field is a read-only val, so one
 * instance can serve repeated parses.
 */
class LoginDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginData>() {
  /**
   * The position of each name in this list is the index selectName returns, so the when branches
   * in fromJson depend on this exact order: "reference_id" is 0, "response_code" is 14 and
   * "response_date" is 16. Inserting a key means renumbering every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference_id",
      "user_id", "email", "device_token", "first_name", "last_name", "company",
      "telephone", "short_number", "mobile", "timezone", "class_of_service",
      "language", "call_forwarding", "response_code", "response_msg",
      "response_date")

  /**
   * Serves every required String property; its fromJson can still return null, which fromJson
   * below turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "referenceId")

  /**
   * Same String lookup as stringAdapter, but typed nullable so email, telephone, mobile and
   * call_forwarding may hold null without an error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  /**
   * Reads response_code as an Int, unlike the logout and subscribe adapters, which keep it as a
   * String.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "responseCode")

  override fun toString(): String = "GeneratedJsonAdapter(LoginData)"

  /**
   * Expects the reader at the start of a JSON object. Keys may come in any order, a repeated key
   * keeps its last value, and unknown keys are ignored.
   */
  override fun fromJson(reader: JsonReader): LoginData {
    reader.beginObject()
    // Each local stays null until its key is read, so a null after the loop means the key was
    // absent.
    var referenceId: String? = null
    var userId: String? = null
    var email: String? = null
    var deviceToken: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var company: String? = null
    var telephone: String? = null
    var shortNumber: String? = null
    var mobile: String? = null
    var timezone: String? = null
    var classOfService: String? = null
    var language: String? = null
    var callForwarding: String? = null
    var responseCode: Int? = null
    var responseMessage: String? = null
    var responseDate: String? = null
    while (reader.hasNext()) {
      // Yields the matched option index, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        // A present key with a JSON null fails at once through unexpectedNull, which names both
        // the Kotlin property and the JSON key; for example, {"reference_id": null} fails before
        // the rest of the object is read.
        0 -> referenceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referenceId", "reference_id", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "user_id", reader)
        // Optional: an absent key and a null value both leave email null.
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> deviceToken = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deviceToken", "device_token", reader)
        4 -> firstName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("firstName", "first_name", reader)
        5 -> lastName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lastName", "last_name", reader)
        6 -> company = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("company", "company", reader)
        7 -> telephone = nullableStringAdapter.fromJson(reader)
        8 -> shortNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shortNumber", "short_number", reader)
        9 -> mobile = nullableStringAdapter.fromJson(reader)
        10 -> timezone = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timezone", "timezone", reader)
        11 -> classOfService = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("classOfService", "class_of_service", reader)
        12 -> language = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("language", "language", reader)
        13 -> callForwarding = nullableStringAdapter.fromJson(reader)
        // For example, "response_code": 200 gives responseCode = 200.
        14 -> responseCode = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseCode", "response_code", reader)
        15 -> responseMessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseMessage", "response_msg", reader)
        16 -> responseDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseDate", "response_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume an unmatched name, so skipName has to run first. skipValue
          // then drops the whole value, including nested objects or arrays.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after endObject, so a missing key is reported once the entire
    // object has been consumed.
    reader.endObject()
    // Each required local that is still null throws missingProperty in argument order, so if both
    // reference_id and user_id are absent the error names referenceId. The four optional fields
    // pass through as read.
    return LoginData(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id",
            reader),
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        email = email,
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "device_token",
            reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        company = company ?: throw Util.missingProperty("company", "company", reader),
        telephone = telephone,
        shortNumber = shortNumber ?: throw Util.missingProperty("shortNumber", "short_number",
            reader),
        mobile = mobile,
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        classOfService = classOfService ?: throw Util.missingProperty("classOfService",
            "class_of_service", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        callForwarding = callForwarding,
        responseCode = responseCode ?: throw Util.missingProperty("responseCode", "response_code",
            reader),
        responseMessage = responseMessage ?: throw Util.missingProperty("responseMessage",
            "response_msg", reader),
        responseDate = responseDate ?: throw Util.missingProperty("responseDate", "response_date",
            reader)
    )
  }

  /**
   * Writes keys in the order of the options table, whatever order they were read in. A null
   * optional field goes through nullValue, so whether its name appears depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("device_token")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("company")
    stringAdapter.toJson(writer, value_.company)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.name("short_number")
    stringAdapter.toJson(writer, value_.shortNumber)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("class_of_service")
    stringAdapter.toJson(writer, value_.classOfService)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("call_forwarding")
    nullableStringAdapter.toJson(writer, value_.callForwarding)
    writer.name("response_code")
    intAdapter.toJson(writer, value_.responseCode)
    writer.name("response_msg")
    stringAdapter.toJson(writer, value_.responseMessage)
    writer.name("response_date")
    stringAdapter.toJson(writer, value_.responseDate)
    writer.endObject()
  }
}
