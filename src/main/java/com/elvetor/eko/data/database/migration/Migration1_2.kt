package com.elvetor.eko.data.database.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 adds where a contact comes from (status: "STABLE" from the server, "CUSTOM" made by
 * the user) and the favourite flag. Contacts kept from version 1 all came from the server and are
 * no favourites, which the column defaults give them.
 */
class Migration1_2 : Migration(1, 2) {

    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL("ALTER TABLE contact ADD COLUMN status TEXT NOT NULL DEFAULT 'STABLE'")
        db.execSQL("ALTER TABLE contact ADD COLUMN is_favourite INTEGER NOT NULL DEFAULT 0")
    }
}
