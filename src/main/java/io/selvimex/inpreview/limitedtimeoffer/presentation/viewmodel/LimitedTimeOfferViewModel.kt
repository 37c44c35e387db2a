/*
 * Manages a timed offer screen. On creation it asks the interactor to refresh only while the
 * current offer is EMPTY, then starts main-dispatcher coroutines that observe purchases and the
 * subscription. Each start marks the offer shown and launches a timer.
 */
package io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import alvano.AlvaNoInteractor
import app.alvano.observePurchases
import app.alvano.observeSubscription
import app.alvano.startTimer
import app.onboarding.state.OnboardingStateViewModel
import app.purchase.LoadState
import app.screen.ScreenRoute

class LimitedTimeOfferViewModel(
    val form: OnboardingStateViewModel,
    val interactor: AlvaNoInteractor,
) : BaseViewModel() {

    init {
        loadPurchasesIfNeeded()

        viewModelScope.launch(Dispatchers.Main) { observePurchases(this@LimitedTimeOfferViewModel) }

        viewModelScope.launch(Dispatchers.Main) { observeSubscription(this@LimitedTimeOfferViewModel) }
    }

    override fun onStart(owner: LifecycleOwner) {
        interactor.markShown()

        viewModelScope.launch(Dispatchers.Main) { startTimer(this@LimitedTimeOfferViewModel) }
    }

    fun loadPurchasesIfNeeded() {
        // If offers not loaded yet, fetch purchases
        if (interactor.getCurrentOffer() == LoadState.EMPTY) {
            // The refresh runs on the IO dispatcher, off the main thread; any other load state
            // skips fetching entirely.
            viewModelScope.launch(Dispatchers.IO) {
                interactor.refresh()
            }
        }
    }

     override fun shouldConfirmExit(): Boolean {
        // Back navigation is issued before returning true, so every exit request leaves this
        // screen.
        navigateBack()
        return true
    }

    fun navigateBack() {
        navigate(ScreenRoute.BACK)
    }
}
