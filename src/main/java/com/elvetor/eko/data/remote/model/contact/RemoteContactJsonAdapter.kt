/*
 * Converts RemoteContact objects to and from JSON objects with snake_case keys using Moshi.
 * Reading stores each known key in a local variable, then checks the four required fields
 * (first_name, last_name, company, user_id) before building the contact. Writing emits all twelve
 * keys in a fixed order. Both directions share two string adapters taken from the Moshi instance
 * at construction: one rejects JSON null, the other passes it through.
 */
package com.elvetor.eko.data.remote.model.contact

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteContactJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteContact>() {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches in fromJson depend on this order. Inserting a key in the middle would shift every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "company", "email", "telephone", "short_number", "mobile", "timezone", "class_of_service", "language", "call_forwarding", "user_id")

    /**
     * Used for the four non-null fields. A JSON null read through it yields null, which fromJson
     * turns into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    override fun toString(): String = "GeneratedJsonAdapter(${"RemoteContact"})"

    override fun fromJson(reader: JsonReader): RemoteContact {
        var firstName: String? = null
        var lastName: String? = null
        var company: String? = null
        var email: String? = null
        var telephone: String? = null
        var shortNumber: String? = null
        var mobile: String? = null
        var timezone: String? = null
        var classOfService: String? = null
        var language: String? = null
        var callForwarding: String? = null
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching key in options, or -1 for any other key;
            // for example, {"company":"X","foo":1} gives 2 and then -1.
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here at once, while an absent key
                // only fails after the whole object has been read.
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                    "first_name", reader)
                1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                    "last_name", reader)
                2 -> company = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("company",
                    "company", reader)
                // Optional fields stay null whether the key is absent or explicitly null. If a key
                // appears twice, the last value wins.
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> telephone = nullableStringAdapter.fromJson(reader)
                5 -> shortNumber = nullableStringAdapter.fromJson(reader)
                6 -> mobile = nullableStringAdapter.fromJson(reader)
                7 -> timezone = nullableStringAdapter.fromJson(reader)
                8 -> classOfService = nullableStringAdapter.fromJson(reader)
                9 -> language = nullableStringAdapter.fromJson(reader)
                10 -> callForwarding = nullableStringAdapter.fromJson(reader)
                11 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id",
                    reader)
                -1 -> {
                    // The unknown key and its whole value, nested objects included, are discarded,
                    // so extra fields never stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missingProperty checks run only after endObject, so they report a required key that
        // never appeared, such as an object without user_id.
        return RemoteContact(
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                company = company ?: throw Util.missingProperty("company", "company", reader),
                email = email,
                telephone = telephone,
                shortNumber = shortNumber,
                mobile = mobile,
                timezone = timezone,
                classOfService = classOfService,
                language = language,
                callForwarding = callForwarding,
                userId = userId ?: throw Util.missingProperty("userId", "user_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RemoteContact?) {
        // A null contact is rejected rather than written as JSON null; callers that need nullable
        // output must wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("company")
        stringAdapter.toJson(writer, value.company)
        // Null optional values go through the nullable adapter. Whether the writer emits null or
        // drops the name depends on its serializeNulls setting.
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value.telephone)
        writer.name("short_number")
        nullableStringAdapter.toJson(writer, value.shortNumber)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value.timezone)
        writer.name("class_of_service")
        nullableStringAdapter.toJson(writer, value.classOfService)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value.language)
        writer.name("call_forwarding")
        nullableStringAdapter.toJson(writer, value.callForwarding)
        writer.name("user_id")
        stringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }
}
