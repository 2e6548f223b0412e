/*
 * Room query result that embeds a CallLog row and loads its Contact by contact_id and its
 * CallLogList rows by call_log_id. showDeleteButton is not stored.
 */
package com.elvetor.eko.data.database.entity

import androidx.room.Embedded
import androidx.room.Ignore
import androidx.room.Relation

data class FullCallLog @JvmOverloads constructor(
    @Embedded val callLog: CallLog,
    @Relation(parentColumn = "contact_id", entityColumn = "id")
    val contact: Contact?,

    @Relation(parentColumn = "id", entityColumn = "call_log_id")
    val callLogList: List<CallLogList>,

    @Ignore var showDeleteButton: Boolean = false
)
