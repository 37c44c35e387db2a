/*
 * Moves the small-feed picker after an item is dropped at index. In edit mode it also selects that
 * position in the asset tracker, unless a filter selection is active. The target comes from
 * comparing the item's position with the feed size. Loading is then cleared and a feed change is
 * signalled.
 */
package app.feed.observers2

import app.feed4.FeedItem
import app.feed4.FeedItemType
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

internal class FeedItemDroppedHandler(
    private val viewModel: FeedViewModel,
    private val item: FeedItem,
    private val index: Int
) {
    suspend fun handle() {
        // Outside edit mode a gallery item goes straight to index, and nothing is selected.
        if (!viewModel.uiState.editMode.enabled && item.type == FeedItemType.GALLERY) {
            viewModel.feedPickers.smallFeedPositionForIndex(index)
        } else {
            val size = viewModel.feedPickers.feedSize()
            val position = item.position
            when {
                size != position -> {
                    // Example with size 10: position 7 and index 12 gives 9 (size - 1), position
                    // 12 and index 8 gives 11 (size + 1), and any other mix moves nothing.
                    if (position < size && index >= size) {
                        viewModel.feedPickers.smallFeedPositionForIndex(size - 1)
                        if (viewModel.uiState.editMode.enabled && !viewModel.filtersForm.selection.active) {
                            viewModel.assetTracker.selectPosition(size - 1)
                        }
                    } else if (position > size && index <= size) {
                        viewModel.feedPickers.smallFeedPositionForIndex(size + 1)
                        if (viewModel.uiState.editMode.enabled && !viewModel.filtersForm.selection.active) {
                            viewModel.assetTracker.selectPosition(size + 1)
                        }
                    }
                }
                else -> {
                    viewModel.feedPickers.smallFeedPositionForIndex(index)
                    if (viewModel.uiState.editMode.enabled && !viewModel.filtersForm.selection.active) {
                        viewModel.assetTracker.selectPosition(index)
                    }
                }
            }
        }
        viewModel.setFeedLoading(false)
        viewModel.onFeedChanged()
    }
}
