/*
 * Supplies reminder notification content. It loads images with Glide and picks a random title from
 * string resources. It also builds an immutable-where-supported PendingIntent that opens
 * RootActivity with the reminder type, request code and user id as extras.
 */
package app.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import app.util.whenBothNotNull
import com.bumptech.glide.Glide
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import reminder.ReminderType
import kotlin.random.Random
import logging.logException

class ReminderNotificationSource(private val context: Context) : NotificationContentSource {

    /**
     * submit().get() blocks the calling thread until Glide finishes. Any exception is logged and
     * turned into a null result.
     */
    override fun loadBitmap(url: String): Bitmap? {
        return try {
            val builder = Glide.with(context).asBitmap()
            // Resize the loaded bitmap when both dimensions are given
            whenBothNotNull(720, 360) { width, height -> builder.override(width, height) }
            builder.load(url).submit().get()
        } catch (e: Exception) {
            logException(e, true)
            null
        }
    }

    override fun createPendingIntent(requestCode: Long, userId: String): PendingIntent {
        // FLAG_IMMUTABLE is only added from API 23 (M) upward. FLAG_UPDATE_CURRENT makes a pending
        // intent with the same request code take these new extras.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val resultIntent = Intent(context, RootActivity::class.java).apply {
            action = "android.intent.action.MAIN"
            addCategory("android.intent.category.LAUNCHER")
            putExtra("notification_type", ReminderType.REMINDER.value)
            // The full Long is kept in the extra, while the request code below is truncated.
            putExtra("uuid", requestCode)
            putExtra("user_id", userId)
        }

        // toInt() keeps only the low 32 bits, so 4294967297L becomes request code 1.
        return PendingIntent.getActivity(context, requestCode.toInt(), resultIntent, flags)
    }

    override fun randomTitle(): String {
        val values = titles
        // nextInt(3) yields 0, 1 or 2, always a valid index into titles.
        val index = Random.nextInt(values.size)
        return context.getString(values[index])
    }

    override fun getInPreviewText(): String {
        return context.getString(R.string.in_preview)
    }

    /**
     * Initialized when the object is constructed, so it is ready before any method call despite
     * being declared last.
     */
    private val titles = arrayOf(
        R.string.time_to_post_and_get_more_likes,
        R.string.its_time_to_post,
        R.string.you_have_a_scheduled_photo
    )
}
