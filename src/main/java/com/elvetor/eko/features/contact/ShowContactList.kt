/*
 * A ContactState carrying contacts; getContact emits it with cached or database rows.
 */
package com.elvetor.eko.features.contact

import com.elvetor.eko.data.database.entity.Contact

data class ShowContactList(
    val contactList: List<Contact>
) : ContactState()
