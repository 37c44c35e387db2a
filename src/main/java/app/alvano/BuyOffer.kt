/*
 * Runs a purchase through the view model's interactor, then, on the main dispatcher, posts the
 * loading dialog id and either navigates back on success or picks an error dialog from the error
 * code. Only the UI reaction is launched in viewModelScope, so it runs apart from the caller's
 * coroutine.
 */
package app.alvano

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.dialog.DialogConfig
import app.error.PurchaseErrorCode
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun buyOffer(
    viewModel: LimitedTimeOfferViewModel,
    activity: Activity,
) {
    // The purchase suspends here, so the loading id is posted only once a result exists.
    val result = viewModel.interactor.purchase(activity)
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.postId("loading_dialog_id")
        if (result.isSuccess()) {
            viewModel.navigateBack()
        } else {
            // Codes are compared by their value field. Any code not listed falls to the
            // unknown-error dialog, while a user cancellation shows nothing.
            when (result.error.value) {
                PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                    viewModel.setBehavior(DialogConfig("no_internet_connection_dialog_id"))
                }
                PurchaseErrorCode.NO_HISTORY_PURCHASES.value -> {
                    viewModel.setBehavior(DialogConfig("no_active_subscriptions_dialog_id"))
                }
                PurchaseErrorCode.SUBSCRIPTION_ALREADY_OWNED.value -> {
                    viewModel.setBehavior(DialogConfig("you_have_already_subscribed_dialog_id"))
                }
                PurchaseErrorCode.USER_CANCELLED.value -> {
                    // в данном случае не нужно показывать диалог для пользователя
                }
                else -> {
                    viewModel.setBehavior(DialogConfig("unknown_error_dialog_id"))
                }
            }
        }
    }
}
