/*
 * Moves the extended picker's selected assets into the feed cache. It then resets the small feed
 * position, reloads assets, refreshes the feed and picker state, and fires a debounced refresh, in
 * that order.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class AddExtendedPickerAssetsCoroutine(val viewModel: FeedViewModel) {
    suspend fun run() {
        viewModel.pickerRepository.addExtendedSelectedAssetsToFeedCache()
        viewModel.pickerRepository.resetSmallFeedPosition(true)
        FeedViewModel.reloadAssets(viewModel, true)
        viewModel.refreshFeed(false, true)
        viewModel.updatePickerState()
        viewModel.refreshDebouncer.invoke(Unit)
    }

}
