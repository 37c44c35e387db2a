/*
 * Exposes a one-shot result event that is posted each time the dialog state's secondary action
 * runs, next to the binding passed in at construction.
 */
package io.selvimex.inpreview.readwritepersmission.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.category.viewmodel.DialogState
import event.Event
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.ui.MainBinding

class ReadWritePermissionViewModel(val form: MainBinding) : BaseViewModel() {
    val resultEvent = MutableLiveData<Event<Unit>>()
    val resultProvider = object : DialogState {
        // postValue lets this action be invoked from a background thread, and every invocation
        // posts a new Event wrapping Unit.
        override val secondaryAction: () -> Unit = {
            resultEvent.postValue(Event(Unit))
        }
    }
}
