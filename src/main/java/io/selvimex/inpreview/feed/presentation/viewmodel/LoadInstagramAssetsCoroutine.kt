/*
 * Loads Instagram assets, passing the refresh flag to feedInteractor.loadInstagram, and keeps
 * isLoading true while the call runs. A failed result is passed to HandleLoadErrorsCoroutine, and
 * a successful one resets the Instagram flags. Both run in coroutines launched on the main
 * dispatcher.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import app.feed.observers2.HandleLoadErrorsCoroutine
import logging.logError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadInstagramAssetsCoroutine(
    private val viewModel: FeedViewModel,
    private val refresh: Boolean
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        viewModel.viewStateHolder.isLoading.set(true)
        try {
            val result = viewModel.feedInteractor.loadInstagram(refresh)
            // If the Instagram feed is not the one shown, a refresh is requested and the Instagram
            // loading flag is cleared, whatever the result.
            if (!viewModel.viewStateHolder.isInstagramFeed.get()) {
                viewModel.refreshDebouncer.invoke(Unit)
                viewModel.setLoadingInstagram(false)
            }
            if (!result.isSuccess()) {
                val error = result.error
                // The launches are not awaited, so isLoading may become false before the error
                // handling or the reset runs.
                viewModel.viewModelScope.launch(Dispatchers.Main) { HandleLoadErrorsCoroutine(error, viewModel).run() }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.Main) { InstagramAssetsResetCoroutine(viewModel).invoke() }
            }
        } catch (e: Exception) {
            e.logError(true)
        }
        // Reached after a caught exception as well as after a normal return.
        viewModel.viewStateHolder.isLoading.set(false)
    }
}
