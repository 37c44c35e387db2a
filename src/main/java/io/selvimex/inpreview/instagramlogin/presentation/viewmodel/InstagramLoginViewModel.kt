package io.selvimex.inpreview.instagramlogin.presentation.viewmodel

import androidx.lifecycle.n_2
import androidx.lifecycle.viewModelScope
import app.auth.InstagramAuthViewModel
import app.login.instagram.InstagramLoginInteractor
import app.screen.ScreenRoute
import app.scroll.ScrollController
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles the Instagram login web page. It reacts to each loaded URL and to back and support taps.
 */
class InstagramLoginViewModel(
    private val form: InstagramAuthViewModel,
    private val interactor: InstagramLoginInteractor
) : BaseViewModel() {

    class LoginActions(private val model: InstagramLoginViewModel) : ScrollController() {

        class BackAction(private val model: InstagramLoginViewModel) : () -> Unit {
            override fun invoke() {
                // The cancel event is logged before navigating, so every back tap is counted.
                model.interactor.trackLoginCancel()
                model.navigate(ScreenRoute.BACK)
            }
        }

        class SupportAction(private val model: InstagramLoginViewModel) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.SUPPORT)
            }
        }

        override val backAction = BackAction(model)
        override val supportAction = SupportAction(model)
    }

    init {
        // Cookies are copied into the form's query params once, when the view model is built.
        // Later cookie changes are not picked up.
        form.queryParams.putAll(interactor.getCookies())
    }

    val actions = LoginActions(this)
    var isSubmitting = false
    var isRedirecting = false

    fun onUrlChanged(url: String) {
        if (interactor.isAppDeepLink(url)) {
            // This runs on the IO dispatcher in viewModelScope, so it does not block the caller
            // and is cancelled when the view model is cleared.
            viewModelScope.launch(Dispatchers.IO) {
                interactor.authorize(url)
            }
            form.isError.w(true)
        } else if (interactor.isInstagramUrl(url)) {
            // Clear first so the login page is loaded again.
            form.authUrl.w("")
            form.authUrl.w("https://api.service.example/auth/external/url/instagram")
        }
    }

    override fun c(owner: n_2) {
        interactor.trackLoginShown()
    }
}
