package com.elvetor.eko.data.database.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Room fills contact by matching call_log.contact_id against the Contact table's id column; it is
 * null when no row matches, as for the default contact_id -1.
 */
data class CallLogWithContact(
    @Embedded val callLog: CallLog,
    @Relation(
        parentColumn = "contact_id",
        entityColumn = "id"
    )
    val contact: Contact?
) {
    /**
     * Delegates to CallLog and Contact equals, so only the fields those compare count here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallLogWithContact) return false

        if (callLog != other.callLog) return false
        if (contact != other.contact) return false

        return true
    }
}
