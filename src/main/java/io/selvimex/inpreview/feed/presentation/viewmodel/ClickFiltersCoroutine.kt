package io.selvimex.inpreview.feed.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ClickFiltersCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val states = viewModel.filterState
        val feedFilters = viewModel.feedFiltersInteractor
        // When the filter does not cover the whole feed, the click finishes without reading asset
        // adjustments.
        if (!feedFilters.wholeFeed()) {
            viewModel.finishFilterClick()
            viewModel.notifyFeedChanged()
            viewModel.setLoading(false)
            return
        }
        val picker = viewModel.feedPickersInteractor
        picker.getCurrentAsset()?.let { asset ->
            val adjustments = asset.adjustments
            // A missing filter id is stored as empty, and each missing number below becomes 0.0.
            val id = adjustments.filterId ?: ""
            states.subtitle.set(id)
            states.progress.set(adjustments.progress?.toDouble() ?: 0.0)
            states.minCount.set(adjustments.minCount?.toDouble() ?: 0.0)
            states.discount.set(adjustments.discount?.toDouble() ?: 0.0)
            states.price.set(adjustments.price?.toDouble() ?: 0.0)
            states.tax.set(adjustments.tax?.toDouble() ?: 0.0)
            states.offset.set(adjustments.offset?.toDouble() ?: 0.0)
            states.amount.set(adjustments.amount?.toDouble() ?: 0.0)
            states.total.set(adjustments.total?.toDouble() ?: 0.0)
            val list = states.filterItems
            // indexOfFirst gives -1 when no item matches, so options can be set to -1.
            val index = list.indexOfFirst { it.id == id }
            states.options.set(index)
        }
        // These closing steps also run when there is no current asset.
        viewModel.finishFilterClick()
        viewModel.notifyFeedChanged()
        viewModel.setLoading(false)
    }
}
