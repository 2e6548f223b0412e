/*
 * Room table of ringtones. An id of 0 lets Room generate the key on insert, and isUsed is stored
 * in the is_used column.
 */
package com.elvetor.eko.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ringtone")
data class Ringtone(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    val path: String,
    val index: Int,
    @ColumnInfo(name = "is_used") var isUsed: Boolean,
)
