/*
 * Converts between a flat JSON object and ProfileData, mapping each snake_case key to one
 * constructor argument. fromJson collects every key into a local, using the position of the key in
 * options to pick a branch, and builds the object only after the whole JSON object is consumed.
 * toJson writes the same keys back in a fixed order, each through the adapter that matches the
 * property's nullability. Both directions share the three adapters resolved once from the Moshi
 * instance in the constructor.
 */
package com.elvetor.eko.data.remote.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only during construction to resolve adapters, so one instance of this
 * class can be reused for any number of reads and writes.
 */
class ProfileDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileData>() {
  /**
   * The order of these keys is the contract with the when branches in fromJson, because selectName
   * returns the position in this list. For example, "email" is at position 3 and so lands in
   * branch 3. Inserting or reordering a key here means renumbering every branch below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reference_id", "device_token",
      "user_id", "email", "first_name", "last_name", "comp_id", "comp_name", "telephone", "mobile",
      "short_num", "timezone", "class_of_service", "language", "call_forwarding", "sip_codec",
      "sip_domain", "sip_pwd", "sip_server", "sip_server_port", "sip_protocol", "sip_user",
      "sip_authen_name", "proxy_server", "proxy_port", "log", "log_level", "response_code",
      "response_msg", "response_date")

  /**
   * Both string adapters are requested with the same type and an empty annotation set. Required
   * and optional keys differ only in how fromJson reacts to a null result, not in the adapter
   * used.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "referenceId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deviceToken")

  /**
   * Takes any JSON value for "log", whether an object, an array or a scalar, because the property
   * is typed Any.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "log")

  /**
   * Returns a fixed label naming ProfileData, which is what shows up when Moshi prints this
   * adapter.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ProfileData").append(')') }

  /**
   * A JSON null on a required key fails at once with unexpectedNull. An absent required key fails
   * only after the object ends, with missingProperty. For optional keys, absent and null both
   * leave the property null.
   */
  override fun fromJson(reader: JsonReader): ProfileData {
    reader.beginObject()
    // Every local starts as null so the code can tell afterwards which keys were never seen. If a
    // key appears twice, the later value overwrites the earlier one.
    var referenceId: String? = null
    var deviceToken: String? = null
    var userId: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var companyId: String? = null
    var companyName: String? = null
    var telephone: String? = null
    var mobile: String? = null
    var shortNumber: String? = null
    var timezone: String? = null
    var classOfService: String? = null
    var language: String? = null
    var callForwarding: String? = null
    var sipCode: String? = null
    var sipDomain: String? = null
    var sipPassword: String? = null
    var sipServer: String? = null
    var sipServerPort: String? = null
    var sipProtocol: String? = null
    var sipUser: String? = null
    var sipAuthenticationName: String? = null
    var proxyServer: String? = null
    var proxyPort: String? = null
    var log: Any? = null
    var logLevel: String? = null
    var responseCode: String? = null
    var responseMessage: String? = null
    var responseDate: String? = null
    while (reader.hasNext()) {
      // A return of -1 means the name is not in options. In that case the name has not been
      // consumed yet, which is why the -1 branch must skip both the name and its value.
      when (reader.selectName(options)) {
        // Given "reference_id": null, the adapter returns null and this throws before any later
        // key is read.
        0 -> referenceId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("referenceId", "reference_id", reader)
        // Optional keys take whatever the adapter returns, including null, with no check.
        1 -> deviceToken = nullableStringAdapter.fromJson(reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        5 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        6 -> companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyId",
            "comp_id", reader)
        7 -> companyName = nullableStringAdapter.fromJson(reader)
        8 -> telephone = nullableStringAdapter.fromJson(reader)
        9 -> mobile = nullableStringAdapter.fromJson(reader)
        10 -> shortNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortNumber",
            "short_num", reader)
        11 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
            "timezone", reader)
        12 -> classOfService = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("classOfService", "class_of_service", reader)
        13 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        14 -> callForwarding = nullableStringAdapter.fromJson(reader)
        15 -> sipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sipCode",
            "sip_codec", reader)
        16 -> sipDomain = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sipDomain",
            "sip_domain", reader)
        17 -> sipPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sipPassword",
            "sip_pwd", reader)
        18 -> sipServer = nullableStringAdapter.fromJson(reader)
        19 -> sipServerPort = nullableStringAdapter.fromJson(reader)
        20 -> sipProtocol = nullableStringAdapter.fromJson(reader)
        21 -> sipUser = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sipUser",
            "sip_user", reader)
        22 -> sipAuthenticationName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("sipAuthenticationName", "sip_authen_name", reader)
        23 -> proxyServer = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("proxyServer", "proxy_server", reader)
        24 -> proxyPort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proxyPort",
            "proxy_port", reader)
        // A null log value is rejected like a required string. Any other JSON shape is accepted as
        // it comes.
        25 -> log = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
        26 -> logLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logLevel",
            "log_level", reader)
        27 -> responseCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseCode", "response_code", reader)
        28 -> responseMessage = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseMessage", "response_msg", reader)
        29 -> responseDate = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("responseDate", "response_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key,
          // including when an unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // This must run before the required-key checks, so a malformed or truncated object fails here
    // as a reading error rather than as a missing property.
    reader.endObject()
    // Arguments are evaluated in order, so when several required keys are absent the error names
    // the first in this list. For an empty object {}, the loop never runs and reference_id is the
    // one reported.
    return ProfileData(
        referenceId = referenceId ?: throw Util.missingProperty("referenceId", "reference_id",
            reader),
        deviceToken = deviceToken,
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        email = email,
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        companyId = companyId ?: throw Util.missingProperty("companyId", "comp_id", reader),
        companyName = companyName,
        telephone = telephone,
        mobile = mobile,
        shortNumber = shortNumber ?: throw Util.missingProperty("shortNumber", "short_num",
            reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        classOfService = classOfService ?: throw Util.missingProperty("classOfService",
            "class_of_service", reader),
        language = language ?: throw Util.missingProperty("language", "language", reader),
        callForwarding = callForwarding,
        sipCode = sipCode ?: throw Util.missingProperty("sipCode", "sip_codec", reader),
        sipDomain = sipDomain ?: throw Util.missingProperty("sipDomain", "sip_domain", reader),
        sipPassword = sipPassword ?: throw Util.missingProperty("sipPassword", "sip_pwd", reader),
        sipServer = sipServer,
        sipServerPort = sipServerPort,
        sipProtocol = sipProtocol,
        sipUser = sipUser ?: throw Util.missingProperty("sipUser", "sip_user", reader),
        sipAuthenticationName = sipAuthenticationName ?: throw
            Util.missingProperty("sipAuthenticationName", "sip_authen_name", reader),
        proxyServer = proxyServer ?: throw Util.missingProperty("proxyServer", "proxy_server",
            reader),
        proxyPort = proxyPort ?: throw Util.missingProperty("proxyPort", "proxy_port", reader),
        log = log ?: throw Util.missingProperty("log", "log", reader),
        logLevel = logLevel ?: throw Util.missingProperty("logLevel", "log_level", reader),
        responseCode = responseCode ?: throw Util.missingProperty("responseCode", "response_code",
            reader),
        responseMessage = responseMessage ?: throw
            Util.missingProperty("responseMessage", "response_msg", reader),
        responseDate = responseDate ?: throw Util.missingProperty("responseDate", "response_date",
            reader)
        )
  }

  /**
   * Unlike fromJson, this does not accept a null object. Callers that may pass null must wrap the
   * adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is emitted in the same order as options, whether or not its value is null.
    writer.beginObject()
    writer.name("reference_id")
    stringAdapter.toJson(writer, value_.referenceId)
    writer.name("device_token")
    // A null optional value is handed to the writer as a JSON null. Whether the key then appears
    // in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.deviceToken)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("comp_id")
    stringAdapter.toJson(writer, value_.companyId)
    writer.name("comp_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("telephone")
    nullableStringAdapter.toJson(writer, value_.telephone)
    writer.name("mobile")
    nullableStringAdapter.toJson(writer, value_.mobile)
    writer.name("short_num")
    stringAdapter.toJson(writer, value_.shortNumber)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("class_of_service")
    stringAdapter.toJson(writer, value_.classOfService)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("call_forwarding")
    nullableStringAdapter.toJson(writer, value_.callForwarding)
    writer.name("sip_codec")
    stringAdapter.toJson(writer, value_.sipCode)
    writer.name("sip_domain")
    stringAdapter.toJson(writer, value_.sipDomain)
    writer.name("sip_pwd")
    stringAdapter.toJson(writer, value_.sipPassword)
    writer.name("sip_server")
    nullableStringAdapter.toJson(writer, value_.sipServer)
    writer.name("sip_server_port")
    nullableStringAdapter.toJson(writer, value_.sipServerPort)
    writer.name("sip_protocol")
    nullableStringAdapter.toJson(writer, value_.sipProtocol)
    writer.name("sip_user")
    stringAdapter.toJson(writer, value_.sipUser)
    writer.name("sip_authen_name")
    stringAdapter.toJson(writer, value_.sipAuthenticationName)
    writer.name("proxy_server")
    stringAdapter.toJson(writer, value_.proxyServer)
    writer.name("proxy_port")
    stringAdapter.toJson(writer, value_.proxyPort)
    writer.name("log")
    // The log value is written through the general Any adapter, so its output shape follows
    // whatever runtime value the property holds.
    anyAdapter.toJson(writer, value_.log)
    writer.name("log_level")
    stringAdapter.toJson(writer, value_.logLevel)
    writer.name("response_code")
    stringAdapter.toJson(writer, value_.responseCode)
    writer.name("response_msg")
    stringAdapter.toJson(writer, value_.responseMessage)
    writer.name("response_date")
    stringAdapter.toJson(writer, value_.responseDate)
    // Closing the object here matches the single beginObject, leaving the writer ready for a
    // following sibling value.
    writer.endObject()
  }
}
