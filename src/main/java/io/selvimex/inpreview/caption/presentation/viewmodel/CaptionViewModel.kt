/*
 * Saves the caption while the user edits it and handles back navigation for the caption screen. A
 * callback that init registers on form.titleText reads each new value, turns null into an empty
 * string and passes it to debouncedSaver. The saver's callback writes the text through
 * interactor.saveCaption on the IO dispatcher. onCleared removes that same callback, so
 * registration and removal must stay paired.
 */
package io.selvimex.inpreview.caption.presentation.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.caption.CaptionInteractor
import app.coroutines.PropertyChangeCallback
import app.coroutines.debounce
import controller.ScrollController
import app.screen.ScreenRoute
import app.theme.ThemeViewModel
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptionViewModel(val form: ThemeViewModel, val interactor: CaptionInteractor) : BaseViewModel() {

    val backNavigation = BackNavigation()
    val debouncedSaver = debounce<String>(250, viewModelScope) { it ->
        viewModelScope.launch(Dispatchers.IO) { interactor.saveCaption(it) }
    }
    /**
     * The sender is cast to ObservableField, so this listener only suits observable fields.
     */
    private val captionListener = PropertyChangeCallback { caption ->
        debouncedSaver.invoke((caption as ObservableField<*>).get() as String? ?: "")
    }

    init {
        form.titleText.addOnPropertyChangedCallback(captionListener)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Runs in viewModelScope, so a pending update is dropped if the model is cleared during
        // the delay; each resume starts a new one.
        viewModelScope.launch(Dispatchers.Main) {
            delay(500)
            form.secondaryState.set(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        form.titleText.removeOnPropertyChangedCallback(captionListener)
    }

    inner class BackNavigation : ScrollController {
        /**
         * Being an inner class lets the action call the outer model's navigate.
         */
        override val backAction: () -> Unit = { this@CaptionViewModel.navigate(ScreenRoute.BACK) }
    }
}
