/*
 * A ContactState pairing a type string with a query, which defaults to empty; getStatus emits it.
 */
package com.elvetor.eko.features.contact

data class Status(
    val status: String,
    val query: String = ""
) : ContactState()
