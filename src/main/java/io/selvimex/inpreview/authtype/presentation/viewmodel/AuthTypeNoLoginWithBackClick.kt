/*
 * Opens the no-login screen, passing the current back and root flags as a pair.
 */
package io.selvimex.inpreview.authtype.presentation.viewmodel

import app.screen.ScreenRoute

class AuthTypeNoLoginWithBackClick(val model: AuthTypeViewModel) : () -> Unit {

    override fun invoke() {
        model.navigate(ScreenRoute.NO_LOGIN_WITH_BACK,
            Pair(model.back, model.root))
    }

}
