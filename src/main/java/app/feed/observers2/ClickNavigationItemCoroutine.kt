/*
 * Hands a FeedListState's toolbar items to the asset repository with the view model's scope, so
 * anything launched there ends when the view model is cleared.
 */
package app.feed.observers2

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import viewstate.FeedListState

class ClickNavigationItemCoroutine(
    private val viewModel: FeedViewModel,
    private val toolbarItem: FeedListState
) {
    suspend fun run() {
        val repository = viewModel.assetRepository
        repository.applyToolbarItems(toolbarItem.items, viewModel.viewModelScope)
    }
}
