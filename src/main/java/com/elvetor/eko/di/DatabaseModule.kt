/*
 * Builds the Room contact database and exposes its contact, call log and ringtone DAOs for
 * injection. The DAO providers are unscoped, but each one reads its property from the injected
 * ContactDatabase, so all DAOs come from the same database object.
 */
package com.elvetor.eko.di

import android.content.Context
import androidx.room.Room
import com.elvetor.eko.data.database.ContactDatabase
import com.elvetor.eko.data.database.migration.Migration1_2
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    /**
     * Singleton scope gives one database per component for the file contact_database. Migration1_2
     * is registered with the builder, and the !! only asserts that build() returned non-null.
     */
    @Provides
    @Singleton
    fun providesContactDatabase(@ApplicationContext context: Context) =
        Room.databaseBuilder(context, ContactDatabase::class.java, "contact_database")
            .addMigrations(Migration1_2()).build()!!

    @Provides
    fun providesContactDao(contactDatabase: ContactDatabase) = contactDatabase.contactDao

    @Provides
    fun providesCallLogDao(contactDatabase: ContactDatabase) = contactDatabase.callLogDao

    @Provides
    fun providesRingtoneDao(contactDatabase: ContactDatabase) = contactDatabase.ringtoneDao

}
