/*
 * Room migration that adds a non-null integer type column to notifications, with existing rows
 * defaulting to 0.
 */
package com.privemex.hack.injections.app

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

internal class Migration1To2(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE notifications ADD COLUMN 'type' INTEGER default 0 NOT NULL")
    }
}
