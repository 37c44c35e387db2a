/*
 * Fetches filter items for the selected key and swaps them into the filters state on the main
 * dispatcher.
 */
package app.feed.observers2

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateFiltersCoroutine(val viewModel: FeedViewModel, val selectedIndex: Int?) {
    suspend fun run() {
        val items = viewModel.filtersRepository.items(viewModel.filtersState.selection.key ?: "")
        // run returns without waiting, so the items may appear after it completes.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.filtersState.items.clear()
            viewModel.filtersState.items.addAll(items)
            selectedIndex?.let { viewModel.filtersState.selectedPosition.set(it) }
        }
    }
}
