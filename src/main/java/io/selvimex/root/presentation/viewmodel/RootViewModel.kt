/*
 * Backs the root screen: construction initializes the interactor, then starts five coroutines in
 * viewModelScope, three on the IO dispatcher, each given the shared form and interactor. Lifecycle
 * callbacks start and resume the interactor on resume, and stop and pause it on pause. On destroy
 * they only stop it. A coroutine launched on each resume is kept in resumeJob so that the next
 * pause can cancel it.
 */
package io.selvimex.root.presentation.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.module.root.domain.interactor.RootInteractor
import app.module.root.presentation.view.form.RootForm
import app.module.util.toMillis
import io.selvimex.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RootViewModel(
        val form: RootForm,
        val interactor: RootInteractor
) : BaseViewModel() {

    /**
     * Null until the first resume; each resume replaces it, and each pause cancels whatever job it
     * holds.
     */
    var resumeJob: Job? = null

    init {
        // Runs synchronously before any of the coroutines below is launched.
        interactor.initialize()

        viewModelScope.launch(Dispatchers.IO) {
            loadStartupData(form, interactor)
        }

        viewModelScope.launch { observeNavigation(form, interactor) }

        viewModelScope.launch { observeUserState(interactor, form) }

        viewModelScope.launch(Dispatchers.IO) { syncPurchases(interactor, form) }

        viewModelScope.launch(Dispatchers.IO) { loadRemoteConfig(form, interactor) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreate() {
        viewModelScope.launch {
            // Each ON_CREATE starts its own timer. It is tied to viewModelScope, so clearing the
            // view model before the delay ends leaves delayElapsed unset.
            delay(toMillis(3L))
            form.delayElapsed.set(true)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onViewPause() {
        interactor.stop()
        interactor.pause()
        resumeJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onViewDestroy() {
        interactor.stop()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onViewResume() {
        interactor.start()
        interactor.resume()
        // cancelled again in onViewPause
        resumeJob = viewModelScope.launch { observeWhileResumed(form, interactor) }
    }
}
