/*
 * Holds the form and the actions that the error dialog binds to, and both actions leave through
 * navigate(ScreenRoute.BACK).
 */
package io.selvimex.inpreview.instagramerror.presentation.viewmodel

import controller.ScrollController
import app.binding2.AppDataBinderMapper
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.screen.ScreenRoute

class InstagramErrorViewModel(
    val form: AppDataBinderMapper,
) : BaseViewModel() {
    val actions: ScrollController = object : ScrollController {
        override val backAction: () -> Unit = {
            navigate(ScreenRoute.BACK)
        }
        // Calls BACK twice, so dismissing goes back two steps where backAction goes one.
        override val dismissAction: () -> Unit = {
            navigate(ScreenRoute.BACK)
            navigate(ScreenRoute.BACK)
        }
    }
}
