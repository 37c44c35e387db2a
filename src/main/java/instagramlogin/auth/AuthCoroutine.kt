/*
 * Completes an Instagram login on the view model: it passes the code to the interactor's auth
 * call, records success or failure, and then picks the next screen on the main thread. form.isDone
 * is raised for the whole attempt and cleared only inside the launched navigation blocks, after
 * navigation has been requested.
 */
package instagramlogin.auth

import androidx.lifecycle.viewModelScope
import logging.logException
import app.screen.ScreenRoute
import io.selvimex.inpreview.instagramlogin.presentation.viewmodel.InstagramLoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import paywall.PaywallSource
import subscriptions.SubscriptionsMainArgs

suspend fun InstagramLoginViewModel.authCoroutine(
    code: String
) {
    form.isDone.set(true)
    try {
        interactor.auth(code)
        interactor.trackLoginResult(true)
        // Navigation is launched in viewModelScope rather than awaited, so this function returns
        // before any screen change happens.
        viewModelScope.launch(Dispatchers.Main) {
            // Branch order matters: when both isRedirecting and isSubmitting are true, the ROOT
            // route wins.
            when {
                isRedirecting -> {
                    navigate(ScreenRoute.ROOT, Unit)

                }
                isSubmitting -> {
                    navigate(ScreenRoute.BACK, Unit)

                }
                else -> {

                    // Clears the session before asking whether login is available; true leads to
                    // the subscriptions screen, anything else to the root feed.
                    interactor.clearSession()
                    when (interactor.isLoginAvailable()) {
                        true -> {
                            navigate(
                                ScreenRoute.SUBSCRIPTIONS_MAIN,
                                SubscriptionsMainArgs(
                                    false,
                                    1,
                                    PaywallSource.ON_START.value,
                                    true,
                                )
                            )
                        }
                        else -> {
                            navigate(ScreenRoute.ROOT_FEED, Unit)
                        }
                    }

                }
            }
            form.isDone.set(false)
        }

    } catch (e: Exception) {
        logException(e, true)
        interactor.trackLoginResult(false)
        viewModelScope.launch(Dispatchers.Main) {
            navigate(
                ScreenRoute.INSTAGRAM_LOGIN_ERROR,
                isSubmitting
            )
            form.run {
                isDone.set(false)
                // Toggling the values forces observers to reload the login page
                isLoading.set(false)
                isLoading.set(true)
                authUrl.set("")
                authUrl.set("https://api.app.example/auth/external/url/instagram")
                isError.set(false)
            }
        }
    }
}
