/*
 * Opens Instagram login, passing the current back and root flags as a pair.
 */
package io.selvimex.inpreview.authtype.presentation.viewmodel

import app.screen.ScreenRoute

class AuthTypeInstagramLoginClick(val model: AuthTypeViewModel) : () -> Unit {

    override fun invoke() {
        model.navigate(ScreenRoute.INSTAGRAM_LOGIN,
            Pair(model.back, model.root))
    }

}
