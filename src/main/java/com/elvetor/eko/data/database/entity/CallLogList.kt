package com.elvetor.eko.data.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * callLogId has no declared foreign key, so Room doesn't enforce the link.
 */
@Entity(tableName = "calllogtable_list")
data class CallLogList(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val number: String,
    val callStatus: String,
    val status: String,
    val duration: String,
    val date: Long,
    val callLogId: Long
)
