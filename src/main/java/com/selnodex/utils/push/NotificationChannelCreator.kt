/*
 * Registers a high-importance notification channel that plays the default notification sound and
 * shows its full content on the lock screen. The given id is used as both the channel id and its
 * visible name. On Android versions before O the call does nothing.
 */
package com.selnodex.utils.push

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build

internal class NotificationChannelCreator(private val context: Context) {

    fun createNotificationChannelIfDontExist(channelId: String) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val importance = NotificationManager.IMPORTANCE_HIGH
        val channelName = channelId
        val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            setSound(defaultSoundUri, attributes)
            setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
        }
        // If the service lookup returns null, the safe call skips registration silently.
        // Registering an id that already exists does not throw.
        context.getSystemService(NotificationManager::class.java)
            ?.createNotificationChannel(notificationChannel)
    }
}
