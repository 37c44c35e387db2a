/*
 * Drives the Instagram login screen. At construction it copies the interactor's cookies into the
 * form's query params, then handles each URL passed to onUrlChanged. An app deep link starts
 * authCoroutine on the IO dispatcher and raises the form's error flag, while an Instagram URL
 * makes the form reload its auth URL. Back and support navigation are exposed through a
 * ScrollController subclass, and each resume logs that the login screen was shown.
 */
package io.selvimex.inpreview.instagramlogin.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.auth.InstagramAuthViewModel
import app.login.instagram.InstagramLoginInteractor
import app.screen.ScreenRoute
import instagramlogin.auth.authCoroutine
import app.scroll.ScrollController
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstagramLoginViewModel(
    val form: InstagramAuthViewModel,
    val interactor: InstagramLoginInteractor
) : BaseViewModel() {

    class LoginActions(private val model: InstagramLoginViewModel) : ScrollController() {

        class BackAction(private val model: InstagramLoginViewModel) : () -> Unit {
            override fun invoke() {
                model.interactor.trackLoginCancel()
                model.navigate(ScreenRoute.BACK)
            }
        }

        class SupportAction(private val model: InstagramLoginViewModel) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.SUPPORT)
            }
        }

        /**
         * Both actions hold the outer view model, so invoking them reaches its interactor and
         * navigate.
         */
        override val backAction = BackAction(model)
        override val supportAction = SupportAction(model)
    }

    init {
        // putAll overwrites any query param keys on the form that the cookies also carry.
        form.queryParams.putAll(interactor.getCookies())
    }

    val actions = LoginActions(this)
    var isSubmitting = false
    var isRedirecting = false

    fun onUrlChanged(url: String) {
        // The deep-link check comes first, so a URL that passes both tests takes this branch.
        if (interactor.isAppDeepLink(url)) {
            viewModelScope.launch(Dispatchers.IO) {
                authCoroutine(url)
            }
            // This is set straight after launch returns, before authCoroutine has finished.
            form.isError.set(true)
        } else if (interactor.isInstagramUrl(url)) {
            // Clear first so the login page is loaded again.
            form.authUrl.set("")
            form.authUrl.set("https://api.service.example/auth/external/url/instagram")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        interactor.trackLoginShown()
    }
}
