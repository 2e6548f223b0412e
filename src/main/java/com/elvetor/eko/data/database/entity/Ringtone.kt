package com.elvetor.eko.data.database.entity

/**
 * id is 0 when not given; isUsed is the only field that can change.
 */
data class Ringtone(
    val id: Int = 0,
    val name: String,
    val path: String,
    val index: Int,
    var isUsed: Boolean,
)
