package app.events2

import android.view.View

/**
 * The views' binding adapters that the picker bindings call: alpha, enabled and clickable.
 */
object ViewBindingAdapters {
    @JvmStatic
    fun setAlpha(view: View, alpha: Float) {
        view.alpha = alpha
    }

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    fun setClickable(view: View, clickable: Boolean) {
        view.isClickable = clickable
    }
}
