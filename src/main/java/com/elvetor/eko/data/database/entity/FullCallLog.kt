package com.elvetor.eko.data.database.entity

data class FullCallLog @JvmOverloads constructor(
    val callLog: CallLog,
    val contact: Contact?,

    val callLogList: List<CallLogList>,

    var showDeleteButton: Boolean = false
)
