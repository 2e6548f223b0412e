/*
 * A ContactState holding a Long that getLatestUpdatedDate reads from preferences.
 */
package com.elvetor.eko.features.contact

data class ShowContactLatestUpdateDate(
    val date : Long
) : ContactState()
