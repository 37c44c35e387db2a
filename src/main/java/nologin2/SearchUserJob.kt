/*
 * Searches for a user by name, then applies the result to NoLoginViewModel on the main thread. The
 * search runs in the caller's coroutine. A new viewModelScope coroutine then posts the loading
 * dialog id and reports success to the interactor. After that it either sets a form flag that
 * matches the error code or navigates.
 */
package nologin2

import androidx.lifecycle.viewModelScope
import app.error.PurchaseErrorCode
import app.screen.ScreenRoute
import io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchUserJob(
    private val viewModel: NoLoginViewModel,
    private val username: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val result = viewModel.interactor.searchUser(username)
        // Launched rather than run inline, so invoke returns as soon as the search completes, and
        // the UI work runs in viewModelScope on Main.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.postId("loading_dialog_id")
            viewModel.interactor.onLoginResult(result.isSuccess())
            if (!result.isSuccess()) {
                // Error codes not listed here set no flag.
                when (result.error.value) {
                    PurchaseErrorCode.NO_INTERNET_CONNECTION.value -> {
                        // Any earlier job is cancelled first so that only one loading timer runs,
                        // and it cannot clear the flag partway through the new five seconds.
                        viewModel.job?.cancel()
                        viewModel.job = viewModel.viewModelScope.launch(Dispatchers.Main) {
                            LoadingDelayJob(viewModel).invoke()
                        }
                    }
                    PurchaseErrorCode.NO_USERS_FOUND.value -> {
                        viewModel.form.showWebView.set(true)
                    }
                    PurchaseErrorCode.PRIVATE_ACCOUNT.value -> {
                        viewModel.form.showContent.set(true)
                    }
                    PurchaseErrorCode.UNKNOWN.value -> {
                        viewModel.form.hasError.set(true)
                    }
                }
            } else {
                // isRoot takes precedence over fromBack when both are set.
                if (viewModel.isRoot) {
                    viewModel.navigate(ScreenRoute.ROOT, Unit)
                } else if (viewModel.fromBack) {
                    viewModel.navigate(ScreenRoute.BACK, Unit)
                } else {
                    viewModel.navigateAfterLogin()
                }
            }
        }
    }
}
