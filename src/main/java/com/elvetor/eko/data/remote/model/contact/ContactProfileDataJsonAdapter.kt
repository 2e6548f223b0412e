/*
 * Converts ContactProfileData to and from JSON objects whose six snake_case keys map onto the six
 * constructor parameters. fromJson collects each key's value into a local nullable slot, ignores
 * unknown keys, and builds the object only after the closing brace, so every key must appear with
 * a non-null string. toJson writes the same six keys in a fixed order. One String adapter from the
 * supplied Moshi instance serves all fields.
 */
package com.elvetor.eko.data.remote.model.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactProfileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactProfileData>() {

  /**
   * Order here sets the index selectName returns, so it must match the when branches in fromJson:
   * for example "response_msg" comes back as 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference_id", "response_code",
      "response_msg", "response_lastupdate", "response_comp_id", "response_jsonfile")

  /**
   * Looked up once at construction and reused for every field, since all six properties are
   * String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceId")

  /**
   * The capacity of 40 is exactly the length of "GeneratedJsonAdapter(ContactProfileData)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ContactProfileData").append(')')
    }

  /**
   * A present key with a JSON null fails at once through unexpectedNull, while a key that never
   * appears fails after endObject through missingProperty. If a key repeats, the later value
   * replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): ContactProfileData {
    var referenceId: String? = null
    var responseCode: String? = null
    var responseMessage: String? = null
    var responseLastUpdate: String? = null
    var responseCompanyId: String? = null
    var responseJsonFile: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Yields the matched index 0 to 5, or -1 for a name not in options.
      when (reader.selectName(options)) {
        0 -> referenceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referenceId",
            "reference_id", reader)
        1 -> responseCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCode",
            "response_code", reader)
        2 -> responseMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseMessage",
            "response_msg", reader)
        3 -> responseLastUpdate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseLastUpdate",
            "response_lastupdate", reader)
        4 -> responseCompanyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseCompanyId",
            "response_comp_id", reader)
        5 -> responseJsonFile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("responseJsonFile",
            "response_jsonfile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Must run before the object is built so the reader sits past this object's closing brace for
    // the caller.
    reader.endObject()
    // Each slot is still null only if its key was absent, which is reported with both the Kotlin
    // and JSON names.
    return ContactProfileData(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id",
            reader),
        responseCode = responseCode ?: throw Util.missingProperty("responseCode", "response_code",
            reader),
        responseMessage = responseMessage ?: throw Util.missingProperty("responseMessage",
            "response_msg", reader),
        responseLastUpdate = responseLastUpdate ?: throw Util.missingProperty("responseLastUpdate",
            "response_lastupdate", reader),
        responseCompanyId = responseCompanyId ?: throw Util.missingProperty("responseCompanyId",
            "response_comp_id", reader),
        responseJsonFile = responseJsonFile ?: throw Util.missingProperty("responseJsonFile",
            "response_jsonfile", reader)
    )
  }

  /**
   * A null value is rejected, so callers needing nullable output must wrap the adapter in
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ContactProfileData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("response_code")
    stringAdapter.toJson(writer, value_.responseCode)
    writer.name("response_msg")
    stringAdapter.toJson(writer, value_.responseMessage)
    writer.name("response_lastupdate")
    stringAdapter.toJson(writer, value_.responseLastUpdate)
    writer.name("response_comp_id")
    stringAdapter.toJson(writer, value_.responseCompanyId)
    writer.name("response_jsonfile")
    stringAdapter.toJson(writer, value_.responseJsonFile)
    writer.endObject()
  }
}
