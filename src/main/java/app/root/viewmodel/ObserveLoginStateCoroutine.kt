/*
 * Watches the login status flow. Each emitted state updates the analytics user with a logged-in
 * flag, and a LOGGED_IN state also starts the users-info sync on the IO dispatcher.
 */
package app.root.viewmodel

import kotlinx.coroutines.flow.collect
import androidx.lifecycle.viewModelScope
import app.login.LoginState
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun RootViewModel.observerLoginState() {
    interactor.observeLoginStatus().collect {
        // Both LOGGED_IN and NEW_LOGIN count as logged in for analytics, and every other state
        // counts as logged out.
        val loggedIn = it == LoginState.LOGGED_IN || it == LoginState.NEW_LOGIN
        interactor.updateAnalyticsUser(loggedIn)
        when (it) {
            // Only LOGGED_IN starts the sync, not NEW_LOGIN. It runs in its own coroutine, so the
            // collector moves on to the next state without waiting.
            LoginState.LOGGED_IN -> this@observerLoginState.viewModelScope.launch(Dispatchers.IO) { loggedInSync() }

            else -> {
            }
        }
    }
}

/** The sync that a sign-in starts: the accounts' names read again. */
private suspend fun RootViewModel.loggedInSync() = interactor.updateUsersInfo()
