/*
 * Maps a billing error's code to flags on the list state, and codes without a branch change
 * nothing.
 */
package app.feed.observers2

import app.coroutines.DateTimeUtils
import app.error.PurchaseErrorCode
import billing.BillingError
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.delay

class HandleLoadErrorsCoroutine(
    private val error: BillingError,
    private val viewModel: FeedViewModel
) {
    suspend fun run() {

        when (error.value) {

            PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                viewModel.listState.title.set(true)
                // Raises the flag for five seconds, and run suspends for that time; if the
                // coroutine is cancelled during the delay, the flag stays true.
                delay(DateTimeUtils.secondsToMillis(5))
                viewModel.listState.title.set(false)
            }

            PurchaseErrorCode.SESSION_EXPIRED.value -> {

                viewModel.listState.visible.set(true)
            }

            PurchaseErrorCode.PRIVATE_ACCOUNT.value -> {
                viewModel.listState.subtitle.set(true)
            }

            // Unknown errors set the same visible flag as session expiry.
            PurchaseErrorCode.UNKNOWN.value -> {
                viewModel.listState.visible.set(true)
            }
        }
    }
}
