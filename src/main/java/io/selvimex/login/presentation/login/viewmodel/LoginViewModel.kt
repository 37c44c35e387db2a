/*
 * Turns the login screen's actions into navigation. In debug mode the back action only navigates
 * back. Otherwise it logs in through the interactor and then routes by subscription state. The
 * Instagram action passes the debug flag along as the navigation argument.
 */
package io.selvimex.login.presentation.login.viewmodel

import app.feature.login.domain.interactor.login.LoginInteractor
import app.feature.login.presentation.login.model.actions.LoginActions
import app.feature.login.presentation.login.model.form.LoginForm
import app.feature.navigation.target.NavigationTarget
import io.selvimex.core.viewmodels.BaseViewModel

class LoginViewModel constructor(
    val form: LoginForm,
    private val interactor: LoginInteractor
) : BaseViewModel() {

    var debug: Boolean = false

    val actions: LoginActions = object : LoginActions {

        override val backAction: () -> Unit = {
            if (debug) {
                navigate(NavigationTarget.BACK, Unit)
            } else {
                proceedAfterLogin()
            }
        }

        override val instagramLoginAction: () -> Unit = {
            navigate(NavigationTarget.INSTAGRAM_LOGIN, debug)
        }
    }

    private fun proceedAfterLogin() {
        // login runs before isSubscribed is read, so the check sees the state after login. A
        // subscribed user goes to SUBSCRIPTIONS with argument 0, and anyone else goes to
        // ROOT_FEED.
        interactor.login()
        when {
            interactor.isSubscribed() -> navigate(NavigationTarget.SUBSCRIPTIONS, 0)
            else -> navigate(NavigationTarget.ROOT_FEED)
        }
    }
}
