package com.privemex.hack.data.storage

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

import com.privemex.hack.data.dao.NotificationDao
import com.privemex.hack.data.entities.NotificationEntity

/**
 * DB for saving notifications of user on this device
 *
 */
@Database(entities = [NotificationEntity::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of this DAO accessor. Changing NotificationEntity means
     * raising version, and adding a migration or a fallback, or Room fails to open an existing
     * database.
     */
    abstract fun notificationsDao(): NotificationDao
}
