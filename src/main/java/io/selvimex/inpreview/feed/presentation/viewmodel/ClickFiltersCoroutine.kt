/*
 * Ends a filter click by syncing the filter editor with the current asset. When the whole feed is
 * shown and the picker has a current asset, its adjustment values are copied into the filterState
 * fields, and the option whose id equals the asset's lutId is selected through minCount. Every
 * path then calls finishFilterClick, notifyFeedChanged and setLoading(false), in that order.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import app.filter.FilterItem
import kotlinx.coroutines.CoroutineScope

internal class ClickFiltersCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val states = viewModel.filterState
        val feedFilters = viewModel.feedFiltersInteractor
        // When wholeFeed() is false, the asset's adjustments are not copied, but the click is
        // still finished and loading is cleared, so the screen does not stay in its loading state.
        if (!feedFilters.wholeFeed()) {
            viewModel.finishFilterClick()
            viewModel.notifyFeedChanged()
            viewModel.setLoading(false)
            return
        }
        val picker = viewModel.feedPickersInteractor
        // A null current asset skips the copy. Each null adjustment becomes 0.0; for example, a
        // null clarity sets limit to 0.0.
        picker.getCurrentAsset()?.let { asset ->
            val adjustments = asset.adjustments
            val id = adjustments.lutId ?: ""
            states.subtitle.set(id)
            states.progress.set(adjustments.lutIntensity?.toDouble() ?: 0.0)
            states.limit.set(adjustments.clarity?.toDouble() ?: 0.0)
            states.discount.set(adjustments.contrast?.toDouble() ?: 0.0)
            states.price.set(adjustments.exposure?.toDouble() ?: 0.0)
            states.tax.set(adjustments.saturation?.toDouble() ?: 0.0)
            states.offset.set(adjustments.shadows?.toDouble() ?: 0.0)
            states.amount.set(adjustments.temperature?.toDouble() ?: 0.0)
            states.total.set(adjustments.vibrance?.toDouble() ?: 0.0)
            val list = states.options
            // indexOfFirst gives -1 when no item matches, so minCount can be set to -1.
            val index = list.indexOfFirst { (it as FilterItem).id == id }
            states.minCount.set(index)
        }
        // These are the same closing calls as in the early-return branch.
        viewModel.finishFilterClick()
        viewModel.notifyFeedChanged()
        viewModel.setLoading(false)
    }
}
