/*
 * Reads and writes SubscribeData as a JSON object keyed response_code, response_msg and
 * response_date. fromJson collects values into local nullables in whatever order keys arrive and
 * ignores unknown keys. After the object closes, it throws for any required key that never
 * appeared. toJson always emits the three keys in one fixed order, using a single String adapter
 * obtained from Moshi at construction.
 */
package com.elvetor.eko.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeData>() {
  /**
   * Each name's index here must match its branch in fromJson: "response_code" is 0, "response_msg"
   * is 1, "response_date" is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("response_code",
      "response_msg", "response_date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "responseCode")

  override fun toString(): String = "GeneratedJsonAdapter(SubscribeData)"

  override fun fromJson(reader: JsonReader): SubscribeData {
    reader.beginObject()
    var responseCode: String? = null
    var responseMessage: String? = null
    var responseDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON number is returned as its text by Moshi's string reading, so 200 becomes "200"; a
        // JSON null fails here via unexpectedNull.
        0 -> responseCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseCode", "response_code", reader)
        1 -> responseMessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseMessage", "response_msg", reader)
        2 -> responseDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseDate", "response_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Drops the whole value, nested structures included, after skipName has consumed the
          // unknown name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so if response_msg and response_date are both missing, the
    // error names responseMessage.
    return SubscribeData(
        responseCode = responseCode ?: throw Util.missingProperty("responseCode", "response_code",
            reader),
        responseMessage = responseMessage ?: throw Util.missingProperty("responseMessage",
            "response_msg", reader),
        responseDate = responseDate ?: throw Util.missingProperty("responseDate", "response_date",
            reader)
    )
  }

  /**
   * Rejects a null value before writing, so no partial object reaches the writer.
   */
  override fun toJson(writer: JsonWriter, value_: SubscribeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("response_code")
    stringAdapter.toJson(writer, value_.responseCode)
    writer.name("response_msg")
    stringAdapter.toJson(writer, value_.responseMessage)
    writer.name("response_date")
    stringAdapter.toJson(writer, value_.responseDate)
    writer.endObject()
  }
}
