/*
 * Declares reactive storage for NotificationItem lists. Reads emit ArrayLists, save emits a
 * List<Long> for a batch, and the update methods emit an Int.
 */
package com.privemex.hack.domain

import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.Observable

interface NotificationRepository {

    fun fetch(): Observable<ArrayList<NotificationItem>>
    fun fetchShowed(): Observable<ArrayList<NotificationItem>>
    fun fetchByType(type: Int): Observable<ArrayList<NotificationItem>>
    fun updateStatusByType(type: Int): Observable<Int>
    fun getNumberOfUnreadNotifications(): Observable<Int>

    fun save(items: ArrayList<NotificationItem>): Observable<List<Long>>
    fun update(item: NotificationItem): Observable<Int>
    fun updateForce(item: NotificationItem): Observable<Int>

    /**
     * deleteAll returns nothing, so callers get no completion or error signal.
     */
    fun deleteAll()
}
