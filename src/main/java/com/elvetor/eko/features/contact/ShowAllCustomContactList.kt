/*
 * A ContactState carrying Contact entities; data class equality compares the whole list.
 */
package com.elvetor.eko.features.contact

import com.elvetor.eko.data.database.entity.Contact

data class ShowAllCustomContactList(
    val contactList: List<Contact>
) : ContactState()
