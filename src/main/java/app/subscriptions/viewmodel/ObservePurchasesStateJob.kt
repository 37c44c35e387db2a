/*
 * Collects the plans load state and mirrors it into the view model's form. The enabled flag is
 * true only while loading, and the list is rebuilt once loading is done.
 */
package app.subscriptions.viewmodel

import app.purchase.LoadState
import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel

class ObservePurchasesStateJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        viewModel.interactor.getPlansFlow().collect { loadState ->
            viewModel.form.enabledState.set(loadState == LoadState.LOADING)
            // Only LOADED replaces the list contents, fetched with true, and other states leave
            // the list as it was.
            if (loadState == LoadState.LOADED) {
                viewModel.form.listState.apply {
                    clear()
                    addAll(viewModel.interactor.getSubscriptionsList(true))
                }
            }
        }
    }
}
