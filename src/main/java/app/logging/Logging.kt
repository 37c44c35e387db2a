package app.logging

import android.util.Log

/**
 * App log: plain messages and caught errors.
 */
object Logging {

    fun log(message: String) {
        Log.d("Logging", message)
    }

    fun error(throwable: Throwable) {
        Log.e("Logging", throwable.message, throwable)
    }
}
