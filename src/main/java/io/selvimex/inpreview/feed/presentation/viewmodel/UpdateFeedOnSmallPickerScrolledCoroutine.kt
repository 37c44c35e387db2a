/*
 * Updates the feed when the small picker scrolls to a position.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import image.ImageSource
import kotlinx.coroutines.CoroutineScope

internal class UpdateFeedOnSmallPickerScrolledCoroutine(
    private val viewModel: FeedViewModel,
    private val position: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // getOrNull and the safe cast make an out-of-range position or an item that is not an
        // ImageSource yield null. For example, position 5 in a three-item list does nothing.
        val id = (viewModel.pickerViewModel.items.getOrNull(position) as? ImageSource)?.assetId
        if (id != null) {
            val feed = viewModel.feedInteractor
            val assets = feed.assetsForId(id)
            viewModel.applyPickerAssets(assets, true)
            viewModel.refreshDebouncer.invoke(Unit)
        }
    }
}
