/*
 * Shows one high-priority notification with the given title and text and the default notification
 * sound. The builder is created in showNotification and finished in displayNotification. On
 * Android O and later, displayNotification also registers the notification channel that the
 * builder refers to before it posts the notification.
 */
package com.privemex.hack.android.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat

import com.privemex.hack.QRApplication
import com.privemex.hack.R
import com.privemex.hack.data.storage.preferences.PreferencesRepository

import javax.inject.Inject

class NotificationUtils(private val context: Context) {

    @Inject lateinit var preferencesRepository: PreferencesRepository

    init {
        QRApplication.injections.applicationComponent.inject(this)
    }

    /**
     * The builder and the channel must use this same id, because on Android O and later a
     * notification whose channel doesn't exist isn't shown.
     */
    private val channelId: String = "com.privemex.hack.notifications.CHANNEL"

    fun showNotification(title: String, description: String) {

        val notificationBuilder = NotificationCompat
                .Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_notifications_active)
                .setContentTitle(title)
                .setContentText(description)

        displayNotification(notificationBuilder)
    }


    private fun displayNotification(notificationBuilder: NotificationCompat.Builder) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Priority and sound set here apply only below Android O; from O on, the channel's
        // importance and sound are used instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        // Since android Oreo notification channel is needed.
        val channel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationChannel(channelId, "QR Notifications",
                    NotificationManager.IMPORTANCE_HIGH)
        else {
            null
        }

        if(channel != null) {
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), null)
            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            // This runs for every notification; when a channel with this id already exists, the
            // platform keeps it and doesn't reset settings the user changed.
            notificationManager.createNotificationChannel(channel)
        }

        notificationManager.notify(preferencesRepository.getUniqueId(), notificationBuilder.build())
    }
}
