/*
 * Turns the result of a purchase-restore attempt into dialog requests on the settings view model.
 * It first posts the loading dialog id, then sets one dialog for success or for each known error
 * code. A cancelled restore shows nothing.
 */
package settings

import app.error.PurchaseErrorCode
import app.alert.DialogConfig
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel
import result.BillingResult2

internal class RestoreResultCoroutine(
    private val viewModel: SettingsViewModel,
    private val result: BillingResult2<Unit>,
) {
    suspend operator fun invoke() {
        // Posted before any branching, so it is sent even for a cancelled restore where no dialog
        // follows.
        viewModel.postId(id = "loading_dialog_id")
        if (result.isSuccess()) {
            val dialogConfig = DialogConfig(id = "your_purchases_were_restored_dialog_id")
            viewModel.setBehavior(behavior = dialogConfig)
        } else {
            // Matches on the raw value of the error code, so any value other than the four listed
            // ones, such as a code added later, shows unknown_error_dialog_id.
            when (result.error.value) {
                PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                    val dialogConfig = DialogConfig(id = "no_internet_connection_dialog_id")
                    viewModel.setBehavior(behavior = dialogConfig)
                }

                PurchaseErrorCode.NO_HISTORY_PURCHASES.value -> {
                    val dialogConfig = DialogConfig(id = "no_active_subscriptions_dialog_id")
                    viewModel.setBehavior(behavior = dialogConfig)
                }

                PurchaseErrorCode.SUBSCRIPTION_ALREADY_OWNED.value -> {
                    val dialogConfig = DialogConfig(id = "you_have_already_subscribed_dialog_id")
                    viewModel.setBehavior(behavior = dialogConfig)
                }

                // No dialog when the user cancelled
                PurchaseErrorCode.USER_CANCELLED.value -> Unit
                else -> {
                    val dialogConfig = DialogConfig(id = "unknown_error_dialog_id")
                    viewModel.setBehavior(behavior = dialogConfig)
                }
            }
        }
    }
}
