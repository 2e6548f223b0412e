package com.elvetor.eko.features.contactdetail

import com.elvetor.eko.data.database.entity.Contact

/**
 * A ContactDetailState that holds the contact loaded by getContactById, for display.
 */
data class ShowContact(val contact: Contact) : ContactDetailState()
