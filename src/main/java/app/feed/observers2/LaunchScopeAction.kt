/*
 * A no-argument function object that starts loadFeed in the view model's scope on the main
 * dispatcher and returns without waiting for it.
 */
package app.feed.observers2

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchScopeAction(private val viewModel: FeedViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.loadFeed() }
    }
}
