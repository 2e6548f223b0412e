/*
 * Room database at schema version 3, with four entity tables and no exported schema JSON. Room
 * generates the implementation and exposes one DAO each for contacts, ringtones and call logs.
 * CallLogList rows are written through the call log DAO.
 */
package com.elvetor.eko.data.database

import androidx.room.Database
import androidx.room.RoomDatabase

import com.elvetor.eko.data.database.dao.CallLogDao
import com.elvetor.eko.data.database.dao.ContactDao
import com.elvetor.eko.data.database.dao.RingtoneDao
import com.elvetor.eko.data.database.entity.CallLog
import com.elvetor.eko.data.database.entity.CallLogList
import com.elvetor.eko.data.database.entity.Contact
import com.elvetor.eko.data.database.entity.Ringtone

@Database(
    entities = [Contact::class, Ringtone::class, CallLog::class, CallLogList::class],
    exportSchema = false,
    version = 3
)
abstract class ContactDatabase : RoomDatabase() {
    abstract val contactDao: ContactDao
    abstract val ringtoneDao: RingtoneDao
    abstract val callLogDao: CallLogDao
}
