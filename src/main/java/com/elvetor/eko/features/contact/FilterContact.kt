/*
 * The filter value pushed into mutableFilter; the view model collapses whitespace in the query
 * before paging.
 */
package com.elvetor.eko.features.contact

data class FilterContact(
    val type: String,
    val query: String
)
