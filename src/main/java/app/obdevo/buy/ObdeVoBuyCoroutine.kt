/*
 * Runs a purchase through the view model's interactor and then, on the main dispatcher, posts the
 * loading dialog id. On success it navigates back or home; on failure it maps the error code to a
 * dialog config.
 */
package app.obdevo.buy

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dialog.DialogConfig
import app.error.PurchaseErrorCode
import io.selvimex.inpreview.obdevo.presentation.viewmodel.ObdeVoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun ObdeVoViewModel.buyObdeVo(activity: Activity) {
    val result = interactor.buy(activity)
    // The interactor call has already returned when this runs. The launched block only reacts to a
    // finished result, and buyObdeVo returns without waiting for the block.
    this@buyObdeVo.viewModelScope.launch(Dispatchers.Main) {
        postId("loading_dialog_id")
        if (result.isSuccess()) {
            navigateBackOrHome()
        } else {
            // Errors are matched on their value field, so any value other than the four listed
            // opens the unknown-error dialog.
            when (result.error.value) {
                PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                    setBehavior(DialogConfig("no_internet_connection_dialog_id"))
                }

                PurchaseErrorCode.NO_HISTORY_PURCHASES.value -> {
                    setBehavior(DialogConfig("no_active_subscriptions_dialog_id"))
                }

                PurchaseErrorCode.SUBSCRIPTION_ALREADY_OWNED.value -> {
                    setBehavior(DialogConfig("you_have_already_subscribed_dialog_id"))
                }

                PurchaseErrorCode.USER_CANCELLED.value -> {
                    // Nothing to do if the user cancelled the purchase
                }

                else -> {
                    setBehavior(DialogConfig("unknown_error_dialog_id"))
                }
            }
        }
    }
}
