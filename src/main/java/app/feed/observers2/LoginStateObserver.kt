/*
 * Turns each login state into form flags and feed reloads. Every emission first sets five flags
 * from one logged-in test, then calls updateVisibility, then runs a branch for that state.
 * Logged-out states clear, reset and refill the feed at once. NEW_LOGIN runs its reset and refill
 * in a launched coroutine, so emit returns before they finish.
 */
package app.feed.observers2

import androidx.lifecycle.viewModelScope
import app.login.LoginState
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class LoginStateObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.loginState.collect(LoginStateCollector(viewModel))

    class LoginStateCollector(private val viewModel: FeedViewModel) : FlowCollector<LoginState> {
        override suspend fun emit(value: LoginState) {
            // Only LOGGED_IN and NEW_LOGIN count as logged in. LOGGED_OUT, LOGOUT_TO_ANONYMOUS and
            // any other state set the guest-side flags.
            val loggedIn = value == LoginState.LOGGED_IN || value == LoginState.NEW_LOGIN
            val form = viewModel.form
            form.errorMessage.set(!loggedIn)
            form.guestBanner.set(!loggedIn)
            form.loggedInMenu.set(loggedIn)
            form.accountSection.set(loggedIn)
            form.text.set(loggedIn)

            // Called for every state, after all flag writes and before any branch.
            viewModel.updateVisibility()

            when (value) {
                LoginState.LOGGED_IN -> {
                    viewModel.loginCallback(true)
                }
                LoginState.LOGGED_OUT -> {
                    viewModel.clearFeed()
                    viewModel.resetFeed()
                    // LOGGED_OUT refills with scheduled true, while LOGOUT_TO_ANONYMOUS below uses
                    // scheduled false and also hides subtitle and visible.
                    viewModel.updateFeed(
                        createNew = false,
                        showLoading = false,
                        showProgress = true,
                        scheduled = true,
                        history = false
                    )
                }
                LoginState.LOGOUT_TO_ANONYMOUS -> {
                    viewModel.clearFeed()
                    viewModel.resetFeed()
                    viewModel.updateFeed(
                        createNew = false,
                        showLoading = false,
                        showProgress = true,
                        scheduled = false,
                        history = false
                    )
                    form.subtitle.set(false)
                    form.visible.set(false)
                }
                LoginState.NEW_LOGIN -> {
                    viewModel.clearFeed()
                    form.subtitle.set(false)
                    form.visible.set(false)
                    // clearFeed and the two hides above run right away. The reset, the refill with
                    // the loading indicator on and loginCallback run later on the main dispatcher,
                    // and they stop if viewModelScope is cancelled.
                    viewModel.viewModelScope.launch(Dispatchers.Main) {
                        viewModel.resetFeed()
                        viewModel.updateFeed(
                            createNew = false,
                            showLoading = true,
                            showProgress = true,
                            scheduled = false,
                            history = false
                        )
                        // Runs only once updateFeed has returned inside the coroutine.
                        viewModel.loginCallback(true)
                    }
                }
                else -> {}
            }
        }
    }
}
