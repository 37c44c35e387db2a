/*
 * Implements NotificationSender on top of NotificationManagerCompat. The enabled check combines
 * the app-wide switch with, on Android O and later, the importance of every channel. showReminder
 * creates the reminder channel on first use, then builds a titled notification with the app icon,
 * a gold accent, an optional big-picture image and a tap intent. It posts the notification under
 * the caller's id, so reusing an id replaces the earlier notification.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import io.selvimex.inpreview.R

class ReminderNotifier(
    private val context: Context,
    private val compat: NotificationManagerCompat,
) : NotificationSender {

    override fun areNotificationsEnabled(): Boolean {
        if (compat.areNotificationsEnabled()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A single blocked channel counts as notifications being disabled
                return compat.notificationChannels.firstOrNull { channel ->
                    channel.importance == NotificationManager.IMPORTANCE_NONE
                } == null
            }
            return true
        }
        return false
    }

    override fun showReminder(
        id: Int,
        title: String,
        largeIcon: Bitmap?,
        pendingIntent: PendingIntent?,
        channelTitle: String
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once, so a different channelTitle on later calls does
            // not rename the existing channel.
            if (compat.getNotificationChannel(CHANNEL_NAME) == null) {
                val channel = NotificationChannel(CHANNEL_NAME, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
                channel.description = "$channelTitle: $CHANNEL_NAME"
                channel.enableVibration(false)

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    compat.createNotificationChannel(channel)
                }
            }
        }

        // A title longer than MAX_CHAR_LIMIT is cut to its first 5120 characters, so a
        // 6000-character title keeps only indices 0 to 5119.
        val builder = NotificationCompat.Builder(context, CHANNEL_NAME)
            .setContentTitle(
                if (title.length <= MAX_CHAR_LIMIT) title else title.subSequence(
                    0,
                    MAX_CHAR_LIMIT
                )
            )
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context, R.color.metallic_gold))

        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon)
            // Passing null to bigLargeIcon hides the large icon in the expanded view, so the
            // picture is not shown twice.
            builder.setStyle(
                NotificationCompat.BigPictureStyle().bigPicture(largeIcon).bigLargeIcon(null as Bitmap?)
            )
        }

        builder
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(pendingIntent)

        val notification = builder.build()
        compat.notify(id, notification)
    }

    companion object {
        private const val MAX_CHAR_LIMIT: Int = 5120
        /**
         * The channel id is also used to build the channel description shown to the user.
         */
        const val CHANNEL_NAME: String = "io.selvimex.inpreview.notification.reminder"
    }
}
