/*
 * Holds the error form and exposes three click handlers through a DialogState object, each handler
 * keeping a reference back to this view model. instagramFlag is read by the login click only when
 * it runs.
 */
package io.selvimex.inpreview.apierror.presentation.viewmodel

import errorform.ApiErrorForm
import app.category.viewmodel.DialogState

class ApiErrorViewModel(
    val form: ApiErrorForm) : io.selvimex.android.core.viewmodels.BaseViewModel() {

    val actions = object : DialogState {

        override val overlayState = ApiErrorDismissClick(this@ApiErrorViewModel)
        override val hoverState = ApiErrorInstagramLoginClick(this@ApiErrorViewModel)
        override val badgeState = ApiErrorBackClick(this@ApiErrorViewModel)

    }

    var instagramFlag = false

}
