/*
 * Copies the repository's current asset into a new feed entry, then moves the pager selection. The
 * copy keeps the media fields but gets a random positive uuid and a cleared caption, schedule,
 * database id and adjustments. After the insert, a debounced refresh is triggered.
 */
package app.feed.observers2

import app.asset.Asset
import app.asset.AssetAdjustments
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import java.util.UUID

class AddAssetCoroutine(val viewModel: FeedViewModel) {
    suspend fun run() {
        // Does nothing when there is no current asset.
        val pendingAsset = viewModel.assetsRepository.currentAsset() ?: return
        viewModel.pickerRepository.resetSmallFeedPosition(true)
        // Masking with Long.MAX_VALUE clears the sign bit, so the uuid is never negative.
        val newAsset = Asset(
            id = pendingAsset.id,
            uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
            source = pendingAsset.source,
            position = 0,
            timestampCreated = pendingAsset.timestampCreated,
            timestampAdded = pendingAsset.timestampAdded,
            hidden = pendingAsset.hidden,
            url = pendingAsset.url,
            bucketId = pendingAsset.bucketId,
            bucketName = pendingAsset.bucketName,
            mediaType = pendingAsset.mediaType,
            caption = "",
            timestampSchedule = 0,
            dataBaseId = 0,
            userId = pendingAsset.userId,
            adjustments = AssetAdjustments(),
            carouselAssets = listOf()
        )
        viewModel.assetsRepository.insertAsset(newAsset)
        viewModel.refreshDebouncer.invoke(Unit)
        val pager = viewModel.pager
        if (pager.items.size > 1) {
            // Wraps around: with 3 items at position 2, next is 0, which goes through selectIndex
            // instead of updateSelection.
            val next = if (pager.columns.position < pager.items.size - 1) pager.columns.position + 1 else 0
            if (next == 0) pager.selectIndex(next) else pager.updateSelection(next)
        }
        else {
            // With zero or one item, the feed is reloaded instead.
            viewModel.reloadFeed(true, false)
        }

        // If the last item is selected, go back to position 0
        if (viewModel.pager.columns.position == viewModel.pager.items.size - 1) {
            viewModel.scrollToPosition(0)
        }
    }
}
