/*
 * Each users-active signal refreshes user info and rebuilds the feed with a reset and a source
 * update. It then resets the small-feed position, updates the UI and clears the profile loading,
 * profile refreshing and dialog loading indicators.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class UsersActiveObserver(
    private val viewModel: FeedViewModel
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.usersActiveFlow().collect(UsersActiveCollector(viewModel))
    }

    private class UsersActiveCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            handleUsersActive()
        }

        private suspend fun handleUsersActive() {
            viewModel.updateUsersInfo()
            // The tab index is compared with 4 as written; only a match marks the tab as selected
            // for the feed update.
            val isTabSelected = viewModel.tabIndex.value == 4
            viewModel.updateFeed(
                ringLoading = false,
                generateRecs = false,
                resetFeed = true,
                updateSource = true,
                tabSelected = isTabSelected
            )
            viewModel.feedPickers.resetSmallFeedPosition(newFeed = false)
            viewModel.updateUi()
            // These indicators are cleared only after the update calls return, so they stay on
            // through the rebuild.
            viewModel.uiState.profileLoading.update(false)
            viewModel.uiState.profileRefreshing.update(false)
            viewModel.dialogLoading.invoke(false)
        }
    }
}
