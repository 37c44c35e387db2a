package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import logging.AppLogger

class AlarmSchedulerImpl(
    private val context: Context,
    private val alarmManager: AlarmManager
) : AlarmScheduler {

    /**
     * FLAG_UPDATE_CURRENT makes a repeat schedule with the same request code replace the extras of
     * the existing PendingIntent.
     */
    private fun createPendingIntent(intent: Intent, requestCode: Int): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else PendingIntent.FLAG_UPDATE_CURRENT
        )

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun schedule(timestamp: Long, uuid: Long, userId: String, receiver: Class<*>) {
        // Timestamps at or before now are dropped without scheduling or logging anything.
        val currentTimestamp = System.currentTimeMillis()

        if (timestamp > currentTimestamp) {
            AppLogger.log("Setup alarm - uuid: $uuid, timestamp: $timestamp, userId: $userId")

            val intent = Intent(context, receiver).apply {
                putExtra("alarm_uuid", uuid)
                putExtra("alarm_user_id", userId)
            }

            // The uuid doubles as the request code so each alarm gets its own PendingIntent
            val pendingIntent = createPendingIntent(intent, uuid.toInt())

            // On M and above the exact alarm is still delivered while the device is idle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
            }
        }
    }

    override fun cancel(uuid: Long, receiver: Class<*>) {
        AppLogger.log("Cancel alarm - uuid: $uuid")

        // Extras are not part of PendingIntent matching, so this bare intent still matches the
        // scheduled one by receiver and request code; FLAG_NO_CREATE finds it without replacing
        // its extras, which a schedule running at the same time may just have set.
        val intent = Intent(context, receiver)
        val pendingIntent = PendingIntent.getBroadcast(context, uuid.toInt(), intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE) ?: return

        try {
            alarmManager.cancel(pendingIntent)
        } catch (exc: Exception) {
            AppLogger.log("Cancel alarm exception: $exc")
        }
    }
}
