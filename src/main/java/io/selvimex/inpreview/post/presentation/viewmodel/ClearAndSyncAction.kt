/*
 * Starts the interactor's queue, then runs the share preparation in the background as a
 * no-argument callback.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.post.jobs.prepareToShareCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClearAndSyncAction(
    val viewModel: PostViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.interactor.startQueue()
        // Launched in viewModelScope, so it is cancelled when the view model is cleared;
        // Dispatchers.IO keeps it off the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.prepareToShareCoroutine()
        }
    }
}
