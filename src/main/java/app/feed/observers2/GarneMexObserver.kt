/*
 * Each emitted FeedOption triggers the same reloadAssets call with scheduled and loading off,
 * since the option value itself is never read.
 */
package app.feed.observers2

import app.feed.FeedOption
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class GarneMexObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.garneMex.collect(GarneMexCollector(viewModel))

    class GarneMexCollector(private val viewModel: FeedViewModel) : FlowCollector<FeedOption> {
        override suspend fun emit(value: FeedOption) {
            viewModel.reloadAssets(scheduled = false, loading = false)
        }
    }

}
