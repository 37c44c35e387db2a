/*
 * Opens Instagram login with a pair of false and the view model's current instagramFlag.
 */
package io.selvimex.inpreview.apierror.presentation.viewmodel

import app.screen.ScreenRoute

class ApiErrorInstagramLoginClick(val model: ApiErrorViewModel) : () -> Unit {

    override fun invoke() {
        model.navigate(ScreenRoute.INSTAGRAM_LOGIN, Pair(false, model.instagramFlag))
    }

}
