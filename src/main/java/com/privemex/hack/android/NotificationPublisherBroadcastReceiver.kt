/*
 * Turns a scheduled broadcast back into a notification. It reads the JSON item that
 * AlarmManagerHandler put under the NOTIFICATION extra, writes it back through the repository, and
 * shows it to the user through NotificationUtils.
 */
package com.privemex.hack.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.privemex.hack.QRApplication
import com.privemex.hack.android.notifications.NotificationUtils
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class NotificationPublisherBroadcastReceiver : BroadcastReceiver() {

    @Inject lateinit var notificationsRepository: NotificationRepository

    private val gson = Gson()

    init {
        QRApplication.injections.applicationComponent.inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        Log.i("notifications", "received")
        if(intent != null &&
                context != null &&
                intent.extras != null) {

            val item = gson.fromJson(intent.extras.getString("NOTIFICATION"), NotificationItem::class.java)
            // The write runs on the io scheduler and nothing waits for it, so the notification
            // below is shown without waiting for the write to finish.
            notificationsRepository.updateForce(item)
                    .subscribeOn(Schedulers.io())
                    .subscribe { Log.i("notifications", "updated: " + item.id) }

            NotificationUtils(context).showNotification(item.title, item.description)
        }
    }

}
