/*
 * Collects the loading flow. Each time it emits true while the user is not premium, the job hides
 * the loading dialog and navigates on.
 */
package app.subscriptions.viewmodel

import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel

class ObserveSubscriptionStateJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        viewModel.interactor.getLoadingFlow().collect { loading ->
            if (loading && !viewModel.interactor.isPremium()) {
                viewModel.hideLoadingDialog()
                viewModel.navigateAfterPurchase()
            }
        }
    }
}
