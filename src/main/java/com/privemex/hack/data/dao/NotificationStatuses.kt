/*
 * Values stored in the status column of the notifications table.
 */
package com.privemex.hack.data.dao

object NotificationStatuses {
    val STATUS_NOT_SHOWED = 1
    val STATUS_UNREAD = 2
    val STATUS_READ = 3
}
