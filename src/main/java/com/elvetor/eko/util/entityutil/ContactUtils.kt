/*
 * Builds Contact entities for contacts entered by the user. Both functions fill the same fixed
 * layout: they pass the given fields, empty strings for the remaining text slots, and the tag
 * "CUSTOM". createContact uses id 0 and sets the favourite flag to false, while updateContact
 * keeps the caller's id and flag.
 */
package com.elvetor.eko.util.entityutil

import com.elvetor.eko.data.database.entity.Contact

object ContactUtils {

    /**
     * The parameter order here (firstName before sipUserId) differs from updateContact and from
     * the constructor's argument order, so positional callers must match this signature.
     */
    fun createContact(firstName: String, sipUserId: String, lastName: String, telNumber: String, mobileNumber: String, email: String, companyName: String): Contact
    {
        return Contact(
            0,
            sipUserId,
            firstName,
            lastName,
            companyName,
            email,
            telNumber,
            "",
            mobileNumber,
            "",
            "",
            "",
            "",
            "",
            "CUSTOM",
            false
        )
    }

    fun updateContact(id: Int, sipUserId: String, firstName: String, lastName: String, telNumber: String, mobileNumber: String, email: String, companyName: String, isFavourite: Boolean): Contact
    {
        return Contact(
            id,
            sipUserId,
            firstName,
            lastName,
            companyName,
            email,
            telNumber,
            "",
            mobileNumber,
            "",
            "",
            "",
            "",
            "",
            "CUSTOM",
            isFavourite
        )
    }
}
