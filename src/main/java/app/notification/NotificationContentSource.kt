/*
 * Declares what a notification builder needs: preview text, a title, an image fetched by URL and
 * the intent opened on tap.
 */
package app.notification

import android.app.PendingIntent
import android.graphics.Bitmap

interface NotificationContentSource {

    fun getInPreviewText(): String

    fun randomTitle(): String

    /**
     * Returns null when the image cannot be obtained.
     */
    fun loadBitmap(url: String): Bitmap?

    fun createPendingIntent(requestCode: Long, userId: String): PendingIntent
}
