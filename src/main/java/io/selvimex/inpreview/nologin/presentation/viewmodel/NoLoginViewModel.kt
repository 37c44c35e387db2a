/*
 * Runs a screen offered in place of login. The fragment binds the form and callbacks and sets
 * fromBack and isRoot from its arguments. Each callback either navigates or starts a user search
 * as a single tracked IO job. The header and dismiss callbacks report cancellation to the
 * interactor before navigating.
 */
package io.selvimex.inpreview.nologin.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.category.viewmodel.DialogState
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.loading.LoadingDialogKey
import nologin.NoLoginInteractor
import app.state4.ObservableState
import nologin2.SearchUserJob
import paywall.PaywallSource
import app.screen.ScreenRoute
import subscriptions.SubscriptionsMainArgs

class NoLoginViewModel(
    val form: ObservableState,
    val interactor: NoLoginInteractor
) : BaseViewModel() {

    val callbacks: DialogState = NoLoginCallbacks()

    /**
     * Only the latest search is kept, because selectionState cancels this job before starting
     * another.
     */
    var job: Job? = null

    var fromBack = false

    var isRoot = false

    override fun onStart(owner: LifecycleOwner) {
        interactor.onLoginScreenShown()
    }

    fun navigateAfterLogin() {
        interactor.navigateToLogin()

        // When login is available, the target is SUBSCRIPTIONS_MAIN with source ON_START and back
        // allowed; otherwise it is ROOT_FEED with Unit, and both go through one navigate call.
        val destination = if (interactor.isLoginAvailable()) {
            ScreenRoute.SUBSCRIPTIONS_MAIN to SubscriptionsMainArgs(
                source = PaywallSource.ON_START.value,
                canGoBack = true,
            )
        } else {
            ScreenRoute.ROOT_FEED to Unit
        }

        navigate(destination.first, destination.second)
    }

    private inner class NoLoginCallbacks : DialogState {

        override val headerState: () -> Unit = {
            interactor.onLoginCancelled()
            navigateAfterLogin()
        }

        override val hoverState: () -> Unit = {
            navigate(ScreenRoute.INSTAGRAM_LOGIN, (false to (isRoot || fromBack)))
        }

        override val selectionState: () -> Unit = {
            job?.cancel()

            form.showContent.set(false)

            val username = form.message.get()

            when {
                // A non-empty name clears the web view, error and progress flags and shows a
                // loading dialog before searching on IO. A null or empty name skips the search and
                // only raises showProgress before posting an update.
                !username.isNullOrEmpty() -> {
                    form.showWebView.set(false)
                    form.hasError.set(false)
                    form.showProgress.set(false)

                    setBehavior(LoadingDialogKey())

                    job = viewModelScope.launch(Dispatchers.IO) { SearchUserJob(this@NoLoginViewModel, username).invoke() }
                }

                else -> {
                    form.showProgress.set(true)

                    postUpdate()
                }
            }
        }

        override val swipeState: () -> Unit = {
            navigate(ScreenRoute.SUPPORT)
        }

        override val dismissAction: () -> Unit = {
            interactor.onLoginCancelled()
            navigate(ScreenRoute.BACK)
        }
    }
}
