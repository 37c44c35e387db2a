/*
 * For each subscription flag, reapplies the feed state with the current size, then reloads the
 * filters and the feed in that order.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class SubscriptionStateObserver(
    private val viewModel: FeedViewModel
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.subscriptionFlow().collect(SubscriptionStateCollector(viewModel))
    }

    private class SubscriptionStateCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // The Boolean goes in the slot where the permission and support-count collectors pass
            // interactor.feedType().
            viewModel.applyFeedState(value, viewModel.interactor.currentSize())
            // The menu's premium row and the premium filters' locks follow it.
            viewModel.loadFilters()
            viewModel.reloadFeed()
        }
    }
}
