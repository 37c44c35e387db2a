/*
 * Moves the item from fromIndex to toIndex through the interactor, then fires the debounced
 * refresh without touching loading state.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

internal class FeedItemMovedHandler(
    private val viewModel: FeedViewModel,
    private val fromIndex: Int,
    private val toIndex: Int
) {
    suspend fun handle() {
        viewModel.interactor.moveItem(fromIndex, toIndex)
        viewModel.refreshDebouncer.invoke(Unit)
    }
}
