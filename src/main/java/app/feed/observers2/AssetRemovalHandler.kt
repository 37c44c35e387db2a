/*
 * Removes the asset at assetIndex through the interactor, sets feed loading on, signals a feed
 * change, then fires the debounced refresh.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

internal class AssetRemovalHandler(
    private val viewModel: FeedViewModel,
    private val assetIndex: Int
) {
    suspend fun handle() {
        viewModel.interactor.removeAsset(assetIndex)
        viewModel.setFeedLoading(true)
        viewModel.onFeedChanged()
        viewModel.refreshDebouncer.invoke(Unit)
    }
}
