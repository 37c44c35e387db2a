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
            // The menu's premium row and the premium filters' locks follow the state; the feed
            // reloads only after they are applied.
            viewModel.refreshToolbar()
            viewModel.loadFilters()
            viewModel.reloadFeed()
        }
    }
}
