/*
 * Drives app-wide startup work for the root screen. Construction requests a review and starts
 * billing-purchase and login-state observers plus subscription and purchase loading, each on its
 * own IO coroutine in viewModelScope. The start callback registers the interactor's listener,
 * starts a session and reloads subscription status on the main dispatcher, and the stop callback
 * cancels that reload. Three seconds after creation it sets the form's observable flag, and
 * navigation to the support screen is logged once the base class has posted it.
 */
package io.selvimex.inpreview.root.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import feed.navigation.NavigateToEvent
import observable.ObservableState
import app.root.viewmodel.initLoginState
import app.root.viewmodel.loadPurchases
import app.root.viewmodel.loadSubscriptionStatus
import app.root.viewmodel.observeBillingPurchases
import app.root.viewmodel.observeBillingPurchasesCompleted
import app.root.viewmodel.observerLoginState
import root.RootInteractor
import app.screen.ScreenRoute
import app.coroutines.DateTimeUtils

class RootViewModel(
    val form: ObservableState,
    val interactor: RootInteractor
) : BaseViewModel() {
    /**
     * Holds only the reload launched in onStart so that onStop can cancel it; each later onStart
     * overwrites it.
     */
    private var observeJob: Job? = null

    init {
        interactor.bindScope(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            observeBillingPurchases()
        }
        interactor.unbindScope(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            observeBillingPurchasesCompleted()
        }
        interactor.requestReview()
        // Every task gets its own coroutine so a long-running observer cannot hold up the others,
        // and all of them are cancelled when viewModelScope is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            initLoginState()
        }
        viewModelScope.launch(Dispatchers.IO) {
            observerLoginState()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadSubscriptionStatus()
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadPurchases()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        interactor.registerListener()
        interactor.startSession()
        observeJob = viewModelScope.launch(Dispatchers.Main) { loadSubscriptionStatus() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch(Dispatchers.Main) {
            // Waits three seconds, converted to milliseconds by DateTimeUtils, before setting the
            // flag; the coroutine is cancelled with viewModelScope if the view model is cleared
            // sooner.
            delay(DateTimeUtils.secondsToMillis(3))
            form.observableFlag.set(true)
        }
        viewModelScope.launch(Dispatchers.IO) {
            interactor.observeSubscriptions()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        interactor.unregisterListener()
        interactor.pauseSync()
        observeJob?.cancel()
    }

    override fun postNavigation(navigateTo: NavigateToEvent) {
        super.postNavigation(navigateTo)
        // Logged after super has posted the navigation; navigation to any other target is only
        // posted.
        if (navigateTo.target == ScreenRoute.SUPPORT) {
            interactor.logContactSupportShown()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        interactor.unregisterListener()
    }
}
