/*
 * Converts RemoteContactData to and from a JSON object with the single key "allcontact". Reading
 * skips unknown keys and hands the array to a List<Contact> adapter; writing emits the same key.
 * The constructor's lookup needs Moshi to resolve an adapter for Contact.
 */
package com.elvetor.eko.data.remote.model.contact

import com.elvetor.eko.data.database.entity.Contact
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RemoteContactDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteContactData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("allcontact")

  /**
   * Built from a List<Contact> parameterized type so Moshi's list handling applies to each
   * element.
   */
  private val listOfContactAdapter: JsonAdapter<List<Contact>> = moshi.adapter(Types.newParameterizedType(List::class.java, Contact::class.java), emptySet(),
      "remoteContactList")

  /**
   * Capacity 39 matches "GeneratedJsonAdapter(RemoteContactData)".
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RemoteContactData").append(')')
    }

  /**
   * An empty array gives an empty list. A JSON null for "allcontact" throws unexpectedNull, and a
   * missing key throws missingProperty after endObject.
   */
  override fun fromJson(reader: JsonReader): RemoteContactData {
    var remoteContactList: List<Contact>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remoteContactList = listOfContactAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remoteContactList",
            "allcontact", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteContactData(
        remoteContactList = remoteContactList ?: throw Util.missingProperty("remoteContactList",
            "allcontact", reader)
    )
  }

  /**
   * A null value is rejected; wrap in nullSafe to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteContactData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allcontact")
    listOfContactAdapter.toJson(writer, value_.remoteContactList)
    writer.endObject()
  }
}
