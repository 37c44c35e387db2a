/*
 * Exposes three navigation actions for a private-account screen through a DialogState handler,
 * each calling back into the view model's navigate. The view model holds the form and the
 * instagramEnabled flag. Back and close both go to ScreenRoute.BACK, while the Instagram login
 * action passes the current flag along.
 */
package io.selvimex.inpreview.privateaccount.presentation.viewmodel

import accountform.PrivateAccountForm
import app.category.viewmodel.DialogState
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.screen.ScreenRoute

class PrivateAccountViewModel(
    val form: PrivateAccountForm
) : BaseViewModel() {
    /**
     * Created before instagramEnabled is initialized, which works because the actions read the
     * flag only when invoked.
     */
    val handler = PrivateAccountHandler(this)
    var instagramEnabled = false

    class PrivateAccountHandler(model: PrivateAccountViewModel) : DialogState {
        private val backHandler = BackAction(model)
        /**
         * Each getter returns the single instance built when the handler was constructed.
         */
        override val badgeState: () -> Unit get() = backHandler
        private val instagramLoginHandler: () -> Unit = InstagramLoginAction(model)
        override val hoverState: () -> Unit get() = instagramLoginHandler
        private val closeHandler: () -> Unit = CloseAction(model)
        override val overlayState: () -> Unit get() = closeHandler

        class BackAction(
            private val model: PrivateAccountViewModel,
        ) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.BACK)
            }
        }

        class InstagramLoginAction(
            private val model: PrivateAccountViewModel
        ) : () -> Unit {
            override fun invoke() {
                model.navigate(
                    navTarget = ScreenRoute.INSTAGRAM_LOGIN,
                    data = Pair(false, model.instagramEnabled)
                )
            }
        }

        class CloseAction(
            private val model: PrivateAccountViewModel
        ) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.BACK)
            }
        }
    }

}
