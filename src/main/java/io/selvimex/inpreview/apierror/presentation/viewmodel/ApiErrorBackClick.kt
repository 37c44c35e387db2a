/*
 * Click handler that asks the error view model to navigate back.
 */
package io.selvimex.inpreview.apierror.presentation.viewmodel

import app.screen.ScreenRoute

class ApiErrorBackClick(val model: ApiErrorViewModel) : () -> Unit {

    override fun invoke() {
        model.navigate(ScreenRoute.BACK)
    }

}
