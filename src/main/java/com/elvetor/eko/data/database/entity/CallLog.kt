/*
 * Room entity for the call_log table, keyed by an id the database generates when left 0.
 * contact_id defaults to -1 when no contact is given.
 */
package com.elvetor.eko.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_log")
data class CallLog(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    @ColumnInfo(name = "short_number") val shortNumber: String,
    @ColumnInfo(name = "contact_id") val contactId: Int = -1,
    val timestamp: Long,
    @ColumnInfo(name = "sip_user_id") val sipUserId: String
) {
    /**
     * Hash and equality use only id and shortNumber, so two logs that differ only in timestamp,
     * contactId or sipUserId compare equal.
     */
    override fun hashCode(): Int {
        return 31 * id.hashCode() + shortNumber.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        other as CallLog
        return id == other.id && shortNumber == other.shortNumber
    }
}
