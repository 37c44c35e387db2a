/*
 * Collects Unit signals from the interactor's users-info flow and calls updateUsersInfo for each.
 * This is only the first step of the users-active handling, with no feed rebuild or indicator
 * changes.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class UsersInfoObserver(
    private val viewModel: FeedViewModel
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.usersInfoFlow().collect(UsersInfoCollector(viewModel))
    }

    private class UsersInfoCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            viewModel.updateUsersInfo()
        }
    }
}
