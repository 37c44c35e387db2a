package io.selvimex.android.moreapps.presentation.viewmodel

import android.os.Handler
import android.os.Looper

/**
 * Handler bound to the more-apps layout.
 */
interface BackNavigationHandler {
    val backAction: () -> Unit

    /**
     * Runs the action on the main thread after the delay (in milliseconds), so the pressed state
     * of the clicked view shows first.
     */
    fun runDelayed(action: () -> Unit, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delay)
    }
}
