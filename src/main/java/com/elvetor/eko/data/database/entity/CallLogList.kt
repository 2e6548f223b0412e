/*
 * Room entity for the call_log_list table. Each row holds a number, two status texts, a duration
 * text, a date and call_log_id, a Long like CallLog.id.
 */
package com.elvetor.eko.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "call_log_list")
data class CallLogList(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val number: String,
    @ColumnInfo(name = "call_status") val callStatus: String,
    val status: String,
    val duration: String,
    val date: Long,
    @ColumnInfo(name = "call_log_id") val callLogId: Long
)
