/*
 * Turns the Instagram error screen's three buttons into navigation based on the current error
 * step. The primary and secondary callbacks read currentStep at click time, so it must be set
 * before the buttons are used. Support always opens the support screen.
 */
package io.selvimex.instagramerror.presentation.viewmodel

import app.modules.base.navigation.NavigationTarget
import app.modules.navigation.destination.args.InstagramErrorType
import app.modules.instagramerror.domain.interactor.InstagramErrorInteractor
import app.modules.instagramerror.presentation.ui.form.InstagramErrorForm
import io.selvimex.instagramerror.presentation.viewmodel.ButtonActions
import io.selvimex.core.viewmodels.BaseViewModel

//viewmodel
class InstagramErrorViewModel(
    val form: InstagramErrorForm,
    val interactor: InstagramErrorInteractor,
) : BaseViewModel(){

    /**
     * Read on every primary and secondary click, and starts as LOGIN until changed.
     */
    var currentStep = InstagramErrorType.LOGIN

    val actions = object : ButtonActions{
        override val primaryAction: () -> Unit =
        {
            when (currentStep){
                InstagramErrorType.LOGIN -> openInstagramLogin(false)
                InstagramErrorType.INSTAGRAM_LOGIN -> openInstagramLogin(true)
                InstagramErrorType.LOGIN_INFLUENCER_TYPE -> navigate(NavigationTarget.BACK)
            }
        }
        override val secondaryAction: () -> Unit =
            {
                when (currentStep){
                    // Logs out first, then pops this screen and jumps to the root feed, in that
                    // order.
                    InstagramErrorType.LOGIN -> {
                        interactor.logout()
                        navigate(NavigationTarget.BACK, Unit)
                        navigate(NavigationTarget.ROOT_FEED, Unit)
                    }
                    InstagramErrorType.INSTAGRAM_LOGIN -> navigate(NavigationTarget.BACK)
                    InstagramErrorType.LOGIN_INFLUENCER_TYPE -> openInstagramLogin(true)
                }
            }
        override val supportAction: () -> Unit =
            {
                navigate(NavigationTarget.SUPPORT)
            }
    }

    /**
     * BACK is issued first, so this screen closes before login opens. The flag travels as the
     * INSTAGRAM_LOGIN navigation argument.
     */
    private fun openInstagramLogin(back: Boolean) {
        navigate(NavigationTarget.BACK)
        navigate(NavigationTarget.INSTAGRAM_LOGIN, back)
    }
}
