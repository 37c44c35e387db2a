/*
 * Collects support counts from the interactor and reapplies the feed state with the current feed
 * type.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class SupportCountObserver(
    private val viewModel: FeedViewModel
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.supportCountFlow().collect(SupportCountCollector(viewModel))
    }

    private class SupportCountCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // The emitted count takes the slot that the other collectors fill with
            // interactor.currentSize().
            viewModel.applyFeedState(viewModel.interactor.feedType(), value)
        }
    }
}
