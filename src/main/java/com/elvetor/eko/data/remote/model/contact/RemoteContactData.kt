/*
 * Wraps the server's list of contacts, reading the "allcontact" array directly into Contact
 * database entities.
 */
package com.elvetor.eko.data.remote.model.contact

import com.elvetor.eko.data.database.entity.Contact
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteContactData(
    @Json(name = "allcontact")
    val remoteContactList: List<Contact>
)
