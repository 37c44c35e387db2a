/*
 * Hides one asset, then clears loading, refreshes the toolbar and passes Unit to the refresh
 * debouncer, in that order.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class HideAssetCoroutine(private val viewModel: FeedViewModel, private val assetId: Int) {
    suspend fun run(){
        viewModel.assetRepository.hideAsset(assetId)
        viewModel.setLoading(false)
        viewModel.refreshToolbar()
        viewModel.refreshDebouncer.invoke(Unit)
    }
}
