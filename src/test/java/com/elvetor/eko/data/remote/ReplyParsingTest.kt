/*
 * Parses hand-written JSON replies with a Moshi instance that has no added adapters. The tests
 * check that extra keys are ignored, that optional keys are left null, and that a missing or null
 * required key fails.
 */
package com.elvetor.eko.data.remote

import com.elvetor.eko.data.remote.model.LoginData
import com.elvetor.eko.data.remote.model.contact.RemoteContact
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ReplyParsingTest {
    private val moshi = Moshi.Builder().build()

    /**
     * The text includes an extra unknown_key and leaves out email, so a single reply checks both
     * behaviours.
     */
    private val login = """{"reference_id":"r1","user_id":"u1","device_token":"t","first_name":"A","last_name":"B",
        "company":"C","short_number":"1001","timezone":"Asia/Bangkok","class_of_service":"3","language":"EN",
        "response_code":200,"response_msg":"OK","response_date":"2024-01-01","unknown_key":[1,2]}"""

    @Test
    fun loginReplyIgnoresExtraKeysAndLeavesOptionalOnesNull() {
        val data = moshi.adapter(LoginData::class.java).fromJson(login)!!
        assertEquals("1001", data.shortNumber)
        assertEquals(200, data.responseCode)
        assertNull(data.email)
    }

    @Test(expected = JsonDataException::class)
    fun loginReplyWithoutARequiredKeyFails() {
        // Removing device_token together with its comma keeps the JSON valid, so the failure comes
        // from the missing key and not from bad syntax.
        moshi.adapter(LoginData::class.java).fromJson(login.replace("\"device_token\":\"t\",", ""))
    }

    @Test(expected = JsonDataException::class)
    fun contactWithNullRequiredNameFails() {
        // An explicit null for first_name fails in the same way a missing required key does.
        moshi.adapter(RemoteContact::class.java)
            .fromJson("""{"first_name":null,"last_name":"B","company":"C","user_id":"u"}""")
    }
}
