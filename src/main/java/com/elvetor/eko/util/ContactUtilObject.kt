/*
 * Bundles one contact with a contact list as one immutable value.
 */
package com.elvetor.eko.util

import com.elvetor.eko.data.database.entity.Contact

data class ContactUtilObject(val contact: Contact, val contactList: List<Contact>)
