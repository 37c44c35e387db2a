/*
 * Copies the interactor's subscription texts into the form once at construction, and routes exits
 * back, or to the root feed when the interactor isn't ready.
 */
package io.selvimex.inpreview.obdevo.presentation.viewmodel

import app.obdevo.model.ViewState
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.screen.ScreenRoute
import obdevo.interactor.ObdeVoInteractor

class ObdeVoViewModel(
    val form: ViewState,
    val interactor: ObdeVoInteractor
) : BaseViewModel() {

    init {
        interactor.getSubscription()?.run {
            form.title.set(discountPeriodPrice)
            form.subtitle.set(periodWithTotalPrice)
            form.body.set(discountPeriod)
        }
    }

    /**
     * Navigates before returning true, so every exit check also triggers navigation.
     */
    override fun shouldConfirmExit() = true.also { navigateBackOrHome() }

    fun navigateBackOrHome() = when {
        interactor.isReady -> navigate(ScreenRoute.BACK)
        else -> navigate(ScreenRoute.ROOT_FEED)
    }
}
