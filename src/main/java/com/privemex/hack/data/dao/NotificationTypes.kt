/*
 * Category codes stored in the type column of notifications.
 */
package com.privemex.hack.data.dao

object NotificationTypes {
    const val hotels = 1
    const val excursions = 2
    const val transportations = 3
    const val flights = 4
    const val extra = 5
}
