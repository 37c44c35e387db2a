package controllers

/**
 * Click actions of a screen; each one that an implementation leaves out does nothing. The hidden
 * photos screen has back and returning every photo to the feed, the pay-up-front offer has close
 * and continue.
 */
interface ScrollController {
    val backAction: () -> Unit get() = {}
    val reloadAction: () -> Unit get() = {}
    val close: () -> Unit get() = {}
    val continueAction: () -> Unit get() = {}

    /**
     * Runs the action on the main thread after the delay (in milliseconds), so the pressed state
     * of the clicked view shows first.
     */
    fun runDelayed(action: () -> Unit, delay: Long) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ action() }, delay)
    }
}
