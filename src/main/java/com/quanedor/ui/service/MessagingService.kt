/*
 * Turns each incoming Firebase message into a system notification that opens MainActivity when
 * tapped. The title and body come from the message's notification payload, and the sound is the
 * default notification sound. The priority is fixed once per service by API level. On Android O
 * and later, the channel named by a string resource is created before notify.
 */
package com.quanedor.ui.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.quanedor.R
import com.quanedor.ui.main.MainActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MessagingService : FirebaseMessagingService() {

    /**
     * On O and later this holds an importance constant, otherwise a NotificationCompat priority;
     * either is passed to setPriority.
     */
    private val priority: Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            NotificationManager.IMPORTANCE_HIGH
        else
            NotificationCompat.PRIORITY_MAX

    override fun onNewToken(token: String) {
        println("!!!!!!!!!!!!Refreshed token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Request code 0, and FLAG_ONE_SHOT lets the intent be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0,
                Intent(this, MainActivity::class.java), PendingIntent.FLAG_ONE_SHOT)
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        notificationBuilder.apply {
            setSmallIcon(R.drawable.notify_icon)
            setColor(getColor(R.color.chambray))
            // A message without a notification payload yields a null title and text.
            setContentTitle(remoteMessage.notification?.title)
            setContentText(remoteMessage.notification?.body)
            setAutoCancel(true)
            setSound(notificationSound)
            setPriority(this@MessagingService.priority)
            setContentIntent(pendingIntent)
        }
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change it, so repeating this for
            // every message is harmless.
            notificationManager.createNotificationChannel(NotificationChannel(channelId,
                    "Default notification channel", NotificationManager.IMPORTANCE_DEFAULT))
        }
        // A fixed id means each new message replaces the notification shown before it.
        val notificationId = 0
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
