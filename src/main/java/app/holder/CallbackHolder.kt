package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSettingsBinding
import app.category.viewmodel.DialogState

class CallbackHolder(binding: FragmentSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Defaults to a shared no-op, so a click before any callback is assigned does nothing.
     */
    var callback: () -> Unit = EmptyCallback

    init {
        binding.setViewModel(object : DialogState {
            // Created once and handed out on every call; reads the current callback when invoked.
            private val action: () -> Unit = { callback() }

            override val primaryAction: () -> Unit get() = action
        })
    }

}
