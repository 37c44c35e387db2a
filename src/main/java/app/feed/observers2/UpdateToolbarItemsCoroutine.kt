/*
 * Replaces the list state's toolbar items with the repository's items for the given enabled flag
 * and filter.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class UpdateToolbarItemsCoroutine(
    private val viewModel: FeedViewModel,
    private val enabled: Boolean,
    private val filter: Int
) {
    fun run() {
        viewModel.listState.toolbarItems.run {
            // Clearing first means no old entries remain.
            clear()
            addAll(viewModel.assetRepository.toolbarItems(enabled, filter))
        }
    }
}
