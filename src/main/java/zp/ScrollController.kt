package zp

import android.os.Handler
import android.os.Looper

/**
 * Click action of one plan row of the paywall, as its binding sends it with the plan's id.
 */
interface ScrollController {
    val itemClick: (String) -> Unit

    /**
     * Runs the action with the id on the main thread after the delay (in milliseconds), so the
     * pressed state of the clicked row shows first.
     */
    fun dispatch(action: (String) -> Unit, id: String, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ action(id) }, delay)
    }
}
