package app.util

import android.util.Log

/**
 * Runs block only when the alarm's uuid and user id extras are both present.
 */
inline fun observeAlarm(uuid: Long?, userId: String?, block: (Long, String) -> Unit) {
    if (uuid != null && userId != null) block(uuid, userId)
}

/**
 * Logs a caught error; report marks one that is also worth reporting.
 */
fun logError(throwable: Throwable, report: Boolean) {
    if (report) Log.e("logError", throwable.message, throwable) else Log.w("logError", throwable)
}
