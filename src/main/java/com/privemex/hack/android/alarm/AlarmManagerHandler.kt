/*
 * Schedules alarms that deliver a notification item to NotificationPublisherBroadcastReceiver
 * ahead of the item's time. An item whose time has already passed is not scheduled; it is written
 * back with the unread status instead. Otherwise the item travels as JSON in the intent, and two
 * wall-clock wake-up alarms are set, one two hours and one twelve hours before that time.
 */
package com.privemex.hack.android.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.privemex.hack.QRApplication
import com.privemex.hack.android.NotificationPublisherBroadcastReceiver
import com.privemex.hack.data.dao.NotificationStatuses
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.domain.NotificationRepository
import com.privemex.hack.domain.models.NotificationItem

import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class AlarmManagerHandler(private val context: Context) {

    @Inject lateinit var notificationsRepository: NotificationRepository
    @Inject lateinit var preferencesRepository: PreferencesRepository
    private val twoMinutes = 120000
    private val threeMinutes = 180000
    private val twoHours = 7200000
    private val twelveHours = 43200000
    private val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val gson = Gson()

    init {
        QRApplication.injections.applicationComponent.inject(this)
    }

    fun scheduleAlarm(notificationItem: NotificationItem) {

        Log.i("AlarmHandler", "schedule alarm " + notificationItem.id)

        // Times are epoch milliseconds, compared against the current wall-clock time.
        if(notificationItem.time < System.currentTimeMillis()) {
            notificationsRepository.updateForce(notificationItem.copy(status = NotificationStatuses.STATUS_UNREAD))
                    .subscribeOn(Schedulers.io())
                    .subscribe { System.out.println("Notification not showed; date is expired") }
            return
        }

        val intent = Intent(context, NotificationPublisherBroadcastReceiver::class.java)
        intent.putExtra("NOTIFICATION", gson.toJson(notificationItem, NotificationItem::class.java))

        // Each alarm gets its own request code: AlarmManager.set with an equal pending intent
        // would replace the alarm set before it.
        scheduleTwoHourAlarm(PendingIntent.getBroadcast(context, preferencesRepository.getUniqueId(), intent, PendingIntent.FLAG_UPDATE_CURRENT), notificationItem.time)
        scheduleDayAlarm(PendingIntent.getBroadcast(context, preferencesRepository.getUniqueId(), intent, PendingIntent.FLAG_UPDATE_CURRENT), notificationItem.time)
    }

    private fun scheduleTwoHourAlarm(pendingIntent: PendingIntent, time: Long) {
        // Example: for time = now + 3 h this alarm fires at now + 1 h; a trigger time already in
        // the past makes the alarm fire at once.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time - twoHours, pendingIntent)
    }

    private fun scheduleDayAlarm(pendingIntent: PendingIntent, time: Long) {
        // 43200000 ms is twelve hours, so for time = now + 1 day this alarm fires at now + 12 h.
        alarmManager.set(AlarmManager.RTC_WAKEUP, time - twelveHours, pendingIntent)
    }
}
