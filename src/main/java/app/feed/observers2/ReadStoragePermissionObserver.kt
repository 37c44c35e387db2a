package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class ReadStoragePermissionObserver(
    private val viewModel: FeedViewModel
) {
    /**
     * Suspends for as long as permissionFlow keeps emitting; it returns only when that flow
     * completes.
     */
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.permissionFlow().collect(ReadStoragePermissionCollector(viewModel))
    }

    private class ReadStoragePermissionCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false emission does nothing. Only a grant sets loading, fires
            // permissionGrantedEvent and reapplies the current feed type and size.
            // (The event scans the gallery again, which redraws the feed and the pickers.)
            if (value) {
                viewModel.setLoading(value)
                viewModel.permissionGrantedEvent.invoke(Unit)
                viewModel.applyFeedState(viewModel.interactor.feedType(), viewModel.interactor.currentSize())
            }
        }
    }
}
