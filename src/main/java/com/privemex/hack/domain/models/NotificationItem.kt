/*
 * Serializable notification model; NotificationsMapper derives isRead from status when reading
 * entities.
 */
package com.privemex.hack.domain.models

import java.io.Serializable

data class NotificationItem(
    val id: Int,
    val title: String,
    val isRead: Boolean,
    val description: String,
    val status: Int,
    val time: Long,
    val typeId: Int
) : Serializable
