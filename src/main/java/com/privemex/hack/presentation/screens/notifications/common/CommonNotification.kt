/*
 * Holds one notification. The diff callback matches entries by id and compares every field.
 */
package com.privemex.hack.presentation.screens.notifications.common

data class CommonNotification(
    val id: Int,
    val title: String,
    val isRead: Boolean,
    val date: String,
    val time: String
)
