/*
 * Keeps the caption form in step with storage. A property callback on form.caption sends each edit
 * to a debounced saver, which writes through the interactor on IO. The callback is added in init
 * and removed in onCleared, so the form stops calling into a cleared view model.
 */
package io.selvimex.caption.presentation.viewmodel

import androidx.databinding.ObservableField
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.modules.caption.domain.interactor.CaptionInteractor
import app.modules.caption.presentation.view.form.CaptionForm
import app.modules.caption.presentation.view.handler.CaptionBackHandler
import app.modules.base.navigation.NavigationTarget
import app.modules.observable.ObservableFieldCallback
import app.modules.utils.debounce
import io.selvimex.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CaptionViewModel @ViewModelInject constructor(
    val form: CaptionForm,
    val interactor: CaptionInteractor
) : BaseViewModel() {

    /**
     * Back presses on the caption screen go through this view model's navigate with the BACK
     * target.
     */
    val backHandler = object : CaptionBackHandler { override val backAction: () -> Unit = { navigate(NavigationTarget.BACK) } }

    // Listen for changes to the caption field
    private val captionCallback = ObservableFieldCallback<ObservableField<String>> { caption ->
        onCaptionChanged(caption.get() ?: "")
    }

    init {
        form.caption.addOnPropertyChangedCallback(captionCallback)
    }

    override fun onCleared() {
        super.onCleared()
        form.caption.removeOnPropertyChangedCallback(captionCallback)
    }

    /**
     * Each edit goes through debounce(250L, viewModelScope) before the save is launched. A null
     * caption reaches this point as an empty string.
     */
    private val onCaptionChanged = debounce<String>(250L, viewModelScope) {
        viewModelScope.launch(Dispatchers.IO) {
            interactor.saveCaption(it)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResume() = viewModelScope.launch(Dispatchers.Main) {
        // After a resume, waits 500 ms on the main dispatcher and then sets the form's loading
        // flag to true.
        delay(500)
        form.loading.set(true)
    }
}
