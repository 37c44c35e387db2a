/*
 * Abstraction for checking whether notifications may be shown and for posting a reminder
 * notification with an optional image and tap action.
 */
package notification

import android.app.PendingIntent
import android.graphics.Bitmap

interface NotificationSender {

    fun areNotificationsEnabled(): Boolean

    fun showReminder(
        id: Int,
        title: String,
        largeIcon: Bitmap?,
        pendingIntent: PendingIntent?,
        channelTitle: String
    )
}
