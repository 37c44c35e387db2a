/*
 * Drives the Instagram login web page by seeding request headers from the interactor and deciding
 * what each redirect means. An auth redirect starts login in the background and marks the form as
 * authorizing. A redirect the interactor flags for reload resets the page URL.
 */
package io.selvimex.login.presentation.instagramlogin.viewmodel

import androidx.lifecycle.viewModelScope
import app.modules.login.domain.instagramlogin.interactor.InstagramLoginInteractor
import app.modules.login.presentation.instagramlogin.ui.form.InstagramLoginForm
import io.selvimex.login.presentation.instagramlogin.viewmodel.LoginActions
import app.modules.base.navigation.NavigationTarget
import io.selvimex.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//viewmodel
class InstagramLoginViewModel(
    val form: InstagramLoginForm,
    val interactor: InstagramLoginInteractor,
) : BaseViewModel(){

    var ready = true

    val actions = object : LoginActions{
        override val supportAction: () -> Unit =
            {
                navigate(NavigationTarget.SUPPORT)
            }
        override val backAction: () -> Unit =
            {
                navigate(NavigationTarget.BACK)
            }

    }

    /**
     * Runs once per view model, so the headers are in the form before anything reads it.
     */
    init {
        form.headers.putAll(interactor.headers())
    }

    fun handleRedirect(url: String){
        when {
            // Checked first, so a URL that also matches the reload case is only treated as auth.
            interactor.isAuthRedirect(url) -> {
                viewModelScope.launch(Dispatchers.IO) {
                    interactor.login(url)
                }
                // Set right after launching, without waiting for login to finish or fail.
                form.authorizing.set(true)
            }
            interactor.shouldReload(url) -> {
                // Clearing first makes the page load again even if the URL is unchanged
                form.url.set("")
                form.url.set("https://api.company.example/auth/external/url/instagram")
            }
        }
    }
}
