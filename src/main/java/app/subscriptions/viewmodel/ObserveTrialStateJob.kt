/*
 * Each emission of the discount flow rebuilds the form's list from getSubscriptionsList called
 * with false, unlike the true passed by ObservePurchasesStateJob.
 */
package app.subscriptions.viewmodel

import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel

class ObserveTrialStateJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        viewModel.interactor.getDiscountFlow().collect {
            viewModel.form.listState.apply {
                clear()
                addAll(viewModel.interactor.getSubscriptionsList(false))
            }
        }
    }
}
