package app.accountpicker.coroutines

import io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel
import logging.logException

/**
 * Sends the logout request; a failure is reported instead of being rethrown
 * @param viewModel View model
 */
suspend fun logoutRequest(viewModel: AccountPickerViewModel) {
    // Only Exception is caught, so Errors and other non-Exception throwables still reach the
    // caller.
    try { viewModel.interactor.refreshIfBaseAccount() } catch (e: Exception) {
        logException(e, false)
    }
}
