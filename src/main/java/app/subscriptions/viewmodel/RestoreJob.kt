/*
 * Restores purchases, then hides the loading dialog and either navigates on or passes the error to
 * handlePurchaseResult.
 */
package app.subscriptions.viewmodel

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestoreJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        val result = viewModel.interactor.restorePurchases()

        // The result is handled in a coroutine launched on the main dispatcher in viewModelScope,
        // so it does not run if that scope is already cancelled.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.hideLoadingDialog()
            if (!result.isSuccess()) {
                viewModel.handlePurchaseResult(result.error)
            } else {
                viewModel.navigateAfterPurchase()
            }
        }
    }
}
