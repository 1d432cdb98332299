/*
 * Room access to the notifications table, whose status column holds NotificationStatuses values
 * written here as literals. Plain methods run synchronously and must be called off the main
 * thread, while the Flowable queries re-emit whenever the table changes.
 */
package com.privemex.hack.data.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.arch.persistence.room.Update
import com.privemex.hack.data.entities.NotificationEntity
import io.reactivex.Flowable

@Dao
interface NotificationDao {
    @Insert
    fun insert(vararg items: NotificationEntity): List<Long>

    @Update
    fun update(item: NotificationEntity): Int

    @Query("SELECT * FROM notifications")
    fun getAll(): List<NotificationEntity>

    @Query("SELECT COUNT(id) FROM notifications WHERE status = 2")
    fun getNumberOfUnreadNotifications(): Int

    /**
     * Excludes status 1, so both unread and read rows are listed.
     */
    @Query("SELECT * FROM notifications WHERE status<>1")
    fun getShowed(): Flowable<List<NotificationEntity>>

    @Query("SELECT * FROM notifications WHERE id=:id")
    fun getById(id: Int): Flowable<NotificationEntity>

    @Query("SELECT * FROM notifications WHERE type=:type")
    fun getAllByType(type: Int): List<NotificationEntity>

    /**
     * Sets one row to status 2, unread, and returns 0 when no row has that id.
     */
    @Query("UPDATE notifications SET status=2 WHERE id=:id")
    fun updateById(id: Int): Int

    /**
     * Marks every row of the given type read, status 3.
     */
    @Query("UPDATE notifications SET status=3 WHERE type=:type")
    fun updateByType(type: Int): Int

    @Query("DELETE FROM notifications WHERE id=:id")
    fun deleteById(id: Int)

    @Query("DELETE FROM notifications")
    fun deleteAll()
}
