/*
 * Resets the session, then suspends collecting update events and discarding each one until the
 * flow ends or the coroutine is cancelled.
 */
package app.root.viewmodel

import kotlinx.coroutines.flow.collect
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.loadSubscriptionStatus() {
    interactor.resetSession()
    interactor.observeUpdates().collect {  }
}
