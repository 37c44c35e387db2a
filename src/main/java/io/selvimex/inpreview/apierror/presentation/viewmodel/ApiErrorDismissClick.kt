/*
 * Dismiss handler that navigates back, exactly as the back click does.
 */
package io.selvimex.inpreview.apierror.presentation.viewmodel

import app.screen.ScreenRoute

class ApiErrorDismissClick(val model: ApiErrorViewModel) : () -> Unit {

    override fun invoke() {
        model.navigate(ScreenRoute.BACK)
    }

}
