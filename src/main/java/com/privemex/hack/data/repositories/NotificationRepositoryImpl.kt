/*
 * Converts notification records between the DAO of the given AppDatabase and NotificationItem
 * models through NotificationsMapper, wrapping each DAO call in an RxJava stream. Reads map every
 * entity to an item and collect them into an ArrayList. Writes map items back to entities before
 * inserting or updating. The read and count methods subscribe on io, while the write methods leave
 * the scheduler to the subscriber.
 */
package com.privemex.hack.data.repositories

import android.util.Log
import com.privemex.hack.data.storage.AppDatabase
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.mappers.NotificationsMapper
import com.privemex.hack.domain.models.NotificationItem
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NotificationRepositoryImpl(private val appDatabase: AppDatabase) : NotificationRepository {
    override fun fetch(): Observable<ArrayList<NotificationItem>> {
        // fromCallable delays the query until subscription, so it runs on the io thread set below
        // rather than on the caller's thread.
        return Observable.fromCallable {
            appDatabase.notificationsDao().getAll()
        }.map {
            // This inner map is Kotlin's List.map over the entities; toCollection copies the
            // results into a new ArrayList to match the declared return type. An empty table
            // yields an empty list.
            it.map {
                NotificationsMapper.transform(it)
            }.toCollection(ArrayList<NotificationItem>())
        }.subscribeOn(Schedulers.io())
    }

    override fun fetchByType(type: Int): Observable<ArrayList<NotificationItem>> {
        return Observable.fromCallable {
            appDatabase.notificationsDao().getAllByType(type)
        }.map {
            it.map {
                NotificationsMapper.transform(it)
            }.toCollection(ArrayList<NotificationItem>())
        }.subscribeOn(Schedulers.io())
    }

    override fun fetchShowed(): Observable<ArrayList<NotificationItem>> {
        return appDatabase.notificationsDao()
                .getShowed()
                .map<ArrayList<NotificationItem>> {
                    it.map {
                        NotificationsMapper.transform(it)
                    }.toCollection(ArrayList<NotificationItem>())
                }.toObservable().subscribeOn(Schedulers.io())
    }

    override fun save(items: ArrayList<NotificationItem>): Observable<List<Long>> {
        return Observable.fromCallable {
            items.map {
                NotificationsMapper.transform(it)
            }
                    .toTypedArray().run {
                        // The spread operator passes the array as the vararg of insert, and its
                        // list of Long results is emitted as-is.
                        appDatabase.notificationsDao().insert(*this)
                    }
        }
    }

    override fun update(item: NotificationItem): Observable<Int> {
        return Observable.fromCallable {
            appDatabase.notificationsDao()
                    .update(NotificationsMapper.transform(item))
        }
    }

    override fun updateForce(item: NotificationItem): Observable<Int> {
        return Observable.fromCallable {
            appDatabase.notificationsDao()
                    .updateById(item.id)
        }
    }

    override fun updateStatusByType(type: Int): Observable<Int> {
        return Observable.fromCallable {
            appDatabase.notificationsDao()
                    .updateByType(type)
        }
    }

    override fun deleteAll() {
        // The method subscribes itself and returns at once, logging after the delete completes.
        Observable.fromCallable {
            appDatabase.notificationsDao()
                    .deleteAll()
            // fromCallable needs a non-null result to emit, so true is returned once deleteAll has
            // run.
            true
        }.subscribeOn(Schedulers.io())
                .subscribe({ Log.i("notifications", "data was deleted") })
    }

    override fun getNumberOfUnreadNotifications(): Observable<Int> {
        return Observable.fromCallable {
            appDatabase.notificationsDao()
                    .getNumberOfUnreadNotifications()
        }
                .subscribeOn(Schedulers.io())
    }

}
