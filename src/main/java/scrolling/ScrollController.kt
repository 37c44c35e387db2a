package scrolling

import android.os.Handler
import android.os.Looper

/**
 * Click action of one more-apps card, as its binding sends it.
 */
interface ScrollController {
    fun clickAction(): () -> Unit

    /**
     * Runs the action on the main thread after the delay (in milliseconds), so the pressed state
     * of the clicked card shows first.
     */
    fun runDelayed(action: () -> Unit, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delay)
    }
}
