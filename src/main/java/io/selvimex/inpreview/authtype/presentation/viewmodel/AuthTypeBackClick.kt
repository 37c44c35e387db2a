/*
 * Tells the interactor about the dismissal, then navigates back; shouldConfirmExit sends the same
 * notification.
 */
package io.selvimex.inpreview.authtype.presentation.viewmodel

import app.screen.ScreenRoute

class AuthTypeBackClick(val model: AuthTypeViewModel) : () -> Unit {

    override fun invoke() {
        model.interactor.onDismiss()
        model.navigate(ScreenRoute.BACK)
    }

}
