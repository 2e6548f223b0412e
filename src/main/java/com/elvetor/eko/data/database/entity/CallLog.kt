package com.elvetor.eko.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "calllogtable")
data class CallLog(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val shortNumber: String,
    val contactId: Int = -1,
    val timestamp: Long,
    val sipUserId: String
) {
    override fun hashCode(): Int {
        return super.hashCode()
    }

    /**
     * Equality uses only id and shortNumber, so timestamp, contactId and sipUserId don't affect
     * it.
     */
    override fun equals(other: Any?): Boolean {
        other as CallLog
        return id == other.id && shortNumber == other.shortNumber
    }
}
