package logging

import android.util.Log

/**
 * Debug log of the alarm scheduler.
 */
object AppLogger {

    fun log(message: String) {
        Log.d("AppLogger", message)
    }
}
