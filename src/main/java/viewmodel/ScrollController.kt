package viewmodel

import android.os.Handler
import android.os.Looper
import app.language.ChangeLanguageItem

/**
 * Click actions of the dialogs that the dialog factory builds, as their bindings send them; each
 * one that an implementation leaves out does nothing.
 */
interface ScrollController {
    val positiveAction: () -> Unit get() = {}
    val negativeAction: () -> Unit get() = {}

    fun loadingAction(): () -> Unit = {}
    fun errorAction(): () -> Unit = {}
    fun purchaserAction(): () -> Unit = {}
    fun userNameAction(): () -> Unit = {}
    fun deviceAction(): () -> Unit = {}
    fun sessionAction(): () -> Unit = {}
    fun entityAction(): (ChangeLanguageItem?) -> Unit = {}

    /**
     * Runs the action on the main thread after the delay (in milliseconds), so the pressed state
     * of the clicked view shows before the dialog goes.
     */
    fun sendAction(action: () -> Unit, delay: Long) {
        Handler(Looper.getMainLooper()).postDelayed({ action() }, delay)
    }

    fun send(action: (ChangeLanguageItem?) -> Unit, item: ChangeLanguageItem?, delay: Long = 0L) {
        sendAction({ action(item) }, delay)
    }
}
