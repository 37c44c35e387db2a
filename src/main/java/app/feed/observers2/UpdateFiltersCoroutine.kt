package app.feed.observers2

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateFiltersCoroutine(val viewModel: FeedViewModel, val selectedIndex: Int?) {
    suspend fun run() {
        // A null selection key is looked up as an empty string.
        val items = viewModel.feedFiltersInteractor.items(viewModel.viewState.subtitle.get() ?: "")
        // The list is swapped on the main thread; run returns without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.viewState.options.clear()
            viewModel.viewState.options.addAll(items)
            // A null index keeps the current selection.
            selectedIndex?.let { viewModel.viewState.minCount.set(it) }
        }
    }
}
