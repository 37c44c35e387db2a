/*
 * Cycles the view model's info page index every seven seconds until the coroutine is cancelled,
 * which the cancellable delay calls allow.
 */
package app.subscriptions.viewmodel

import java.util.concurrent.TimeUnit
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel
import kotlinx.coroutines.delay

class InfoScrollJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        delay(TimeUnit.SECONDS.toMillis(7))

        // Advances to the next info page, wrapping back to the first after the last
        while (true) {
            with(viewModel.form) {
                // With three items the index runs 0, 1, 2, then back to 0, since the last index is
                // size minus one.
                if (countState.get() == itemsState.size.minus(1)) {
                    countState.set(0)
                } else {
                    countState.set(countState.get().plus(1))
                }
            }
            delay(TimeUnit.SECONDS.toMillis(7))
        }
    }
}
