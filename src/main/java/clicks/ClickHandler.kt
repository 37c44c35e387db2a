package clicks

import android.os.Handler
import android.os.Looper

/**
 * The click action of a feed cell, as its binding sends it.
 */
interface ClickHandler {
    val positionCallback: () -> Unit

    /**
     * Runs the event on the main thread after the delay (in milliseconds), so the pressed state of
     * the cell shows first.
     */
    fun sendEventDelayed(event: () -> Unit, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ event() }, delay)
    }
}
