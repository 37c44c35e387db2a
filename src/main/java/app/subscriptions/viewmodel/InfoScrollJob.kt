package app.subscriptions.viewmodel

import app.coroutines.DateTimeUtils
import io.selvimex.inpreview.subscriptionsmain.presentation.viewmodel.SubscriptionsMainViewModel
import kotlinx.coroutines.delay

class InfoScrollJob(private val viewModel: SubscriptionsMainViewModel) {

    suspend fun run() {
        // The first page change comes after seven seconds, not immediately.
        delay(DateTimeUtils.secondsToMillis(7))

        // Advances to the next info page, wrapping back to the first after the last
        while (true) {
            with(viewModel.form) {
                // With three pages the index runs 0, 1, 2, then 0 again. With no pages it never
                // matches minus one and keeps growing.
                if (pageIndex.get() == pages.size.minus(1)) {
                    pageIndex.set(0)
                } else {
                    pageIndex.set(pageIndex.get().plus(1))
                }
            }
            delay(DateTimeUtils.secondsToMillis(7))
        }
    }
}
