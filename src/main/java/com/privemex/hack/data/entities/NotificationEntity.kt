/*
 * Defines the Room table "notifications", with one row per stored notification and each property
 * bound to the column its @ColumnInfo names.
 */
package com.privemex.hack.data.entities

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 on insert lets Room assign the next key, and typeId defaults to 0
 * when omitted.
 */
@Entity(tableName = "notifications")
class NotificationEntity(
        @PrimaryKey(autoGenerate = true)
        var id:Int,

        @ColumnInfo(name = "title")
        var title:String,

        @ColumnInfo(name = "description")
        var description: String,

        @ColumnInfo(name = "time")
        var time: Long,

        @ColumnInfo(name = "status")
        var status: Int,

        @ColumnInfo(name = "type")
        var typeId: Int = 0
)
