/*
 * Saves each subscription the interactor's subscription flow emits, one at a time, for as long as
 * the flow keeps emitting.
 */
package app.root.viewmodel

import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.observeBillingPurchasesCompleted() {
    interactor.observeSubscriptions().collect {
        interactor.saveSubscription(it)
    }
}
