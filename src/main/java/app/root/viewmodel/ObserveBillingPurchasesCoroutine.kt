/*
 * For each user info the interactor emits, asks the interactor to purchase a subscription with it.
 */
package app.root.viewmodel

import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.observeBillingPurchases() {
    interactor.observeUserInfo().collect {
        interactor.purchaseSubscription(it)
    }
}
