/*
 * Converts Contact objects to and from JSON with Moshi, mapping keys such as first_name and
 * class_of_service to their properties. fromJson reads keys in any order and hands each value to
 * one of four shared value adapters. While reading, it records in mask0 which of the four
 * parameters with defaults (id, sipUserId, status, isFavourite) were actually present. It then
 * builds the Contact either directly or through Kotlin's default-argument constructor, which it
 * looks up once and caches in constructorRef. toJson writes every property under the same keys, so
 * its output can be read back by fromJson.
 */
package com.elvetor.eko.data.database.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Contact>() {
    /**
     * The order of these names is the contract with fromJson, because selectName returns the index
     * into this list. Inserting or reordering a name means renumbering the when branches and the
     * mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "sipUserId", "first_name",
        "last_name", "company", "email", "telephone", "short_number", "mobile", "timezone",
        "class_of_service", "language", "call_forwarding", "user_id", "status", "isFavourite")

    /**
     * Each value adapter is shared by every property of its type. The third argument is only the
     * property name passed on to Moshi's lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "sipUserId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "email")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isFavourite")

    /**
     * Caches the reflective constructor lookup across calls. Volatile makes a stored value visible
     * to other threads; a race only causes a repeated lookup, never a wrong constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Contact>? = null

    /**
     * Returns a fixed label; 29 is just the initial buffer capacity.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Contact").append(')')
    }

    /**
     * A key that appears twice keeps its last value. An explicit JSON null for a non-null property
     * throws unexpectedNull right away, while an absent required property throws missingProperty
     * only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): Contact {
        // The 0 here and the false for isFavourite are only placeholders. If the key is absent,
        // the mask bit stays set and the default-argument constructor ignores the placeholder in
        // favour of the declared default.
        var id: Int? = 0
        var sipUserId: String? = null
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
        var status: String? = null
        var isFavourite: Boolean? = false
        // Starts with all bits set, meaning every parameter is treated as "use default". Reading a
        // defaulted property clears its bit, and that bit number is the parameter's position in
        // the constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                    // Keys not in options are dropped, so unknown server fields never cause a
                    // failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // For example, after reading id, mask0 goes from -1 (0xffffffff) to
                    // 0xfffffffe.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    sipUserId = stringAdapter.fromJson(reader)
                    if (sipUserId == null) {
                        throw Util.unexpectedNull("sipUserId", "sipUserId", reader)
                    }
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    if (firstName == null) {
                        throw Util.unexpectedNull("firstName", "first_name", reader)
                    }
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    if (lastName == null) {
                        throw Util.unexpectedNull("lastName", "last_name", reader)
                    }
                }
                4 -> {
                    company = stringAdapter.fromJson(reader)
                    if (company == null) {
                        throw Util.unexpectedNull("company", "company", reader)
                    }
                }
                5 -> {
                    // Nullable properties accept a JSON null or an absent key, and in either case
                    // they stay null, with no error and no mask bit.
                    email = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    telephone = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    shortNumber = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    timezone = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    classOfService = stringAdapter.fromJson(reader)
                    if (classOfService == null) {
                        throw Util.unexpectedNull("classOfService", "class_of_service", reader)
                    }
                }
                11 -> {
                    language = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    callForwarding = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    isFavourite = booleanAdapter.fromJson(reader)
                    if (isFavourite == null) {
                        throw Util.unexpectedNull("isFavourite", "isFavourite", reader)
                    }
                    mask0 = mask0 and (1 shl 15).inv()
                }
            }
        }
        reader.endObject()
        // 0xffff3ffc is -1 with bits 0, 1, 14 and 15 cleared, so it matches only when id,
        // sipUserId, status and isFavourite were all read. If isFavourite is missing, for example,
        // mask0 is 0xffffbffc and the reflective path below is taken.
        if (mask0 == 0xffff3ffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Contact(
                id = id!!,
                sipUserId = sipUserId as String,
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                company = company ?: throw Util.missingProperty("company", "company", reader),
                email = email,
                telephone = telephone,
                shortNumber = shortNumber,
                mobile = mobile,
                timezone = timezone,
                classOfService = classOfService ?: throw Util.missingProperty("classOfService", "class_of_service", reader),
                language = language,
                callForwarding = callForwarding,
                userId = userId,
                status = status as String,
                isFavourite = isFavourite!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Contact> = this.constructorRef ?:
                Contact::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The trailing mask0 tells the constructor which parameters to replace with defaults,
            // and null fills the marker parameter. Absent sipUserId or status arrive as null here
            // and are replaced because their bits are set.
            return localConstructor.newInstance(
                id,
                sipUserId,
                firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                company ?: throw Util.missingProperty("company", "company", reader),
                email,
                telephone,
                shortNumber,
                mobile,
                timezone,
                classOfService ?: throw Util.missingProperty("classOfService", "class_of_service", reader),
                language,
                callForwarding,
                userId,
                status,
                isFavourite,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes all sixteen keys in a fixed order. Nullable properties go through
     * nullableStringAdapter, so a null property does not throw.
     */
    override fun toJson(writer: JsonWriter, value_: Contact?) {
        // A null Contact is rejected here; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("sipUserId")
        stringAdapter.toJson(writer, value_.sipUserId)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("company")
        stringAdapter.toJson(writer, value_.company)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("telephone")
        nullableStringAdapter.toJson(writer, value_.telephone)
        writer.name("short_number")
        nullableStringAdapter.toJson(writer, value_.shortNumber)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("class_of_service")
        stringAdapter.toJson(writer, value_.classOfService)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("call_forwarding")
        nullableStringAdapter.toJson(writer, value_.callForwarding)
        writer.name("user_id")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("isFavourite")
        booleanAdapter.toJson(writer, value_.isFavourite)
        writer.endObject()
    }
}
