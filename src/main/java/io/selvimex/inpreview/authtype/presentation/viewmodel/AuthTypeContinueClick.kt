/*
 * Continue handler: always notifies the interactor first, then only goes back when root is set;
 * otherwise it also reports a skip, goes back, and opens another screen.
 */
package io.selvimex.inpreview.authtype.presentation.viewmodel

import app.screen.ScreenRoute
import paywall.PaywallSource
import subscriptions.SubscriptionsMainArgs

class AuthTypeContinueClick(val model: AuthTypeViewModel) : () -> Unit {

    override fun invoke() {

        model.interactor.onContinue()

        if (model.root) {
            model.navigate(ScreenRoute.BACK, Unit)
        } else {
            model.interactor.onSkip()
            model.navigate(ScreenRoute.BACK, Unit)
            // After the back step, true opens subscriptions and false opens the root feed.
            if (model.interactor.hasSubscription()) {
                model.navigate(ScreenRoute.SUBSCRIPTIONS_MAIN,
                    SubscriptionsMainArgs(false, 1, PaywallSource.ON_START.value, true))
            } else {
                model.navigate(ScreenRoute.ROOT_FEED, Unit)
            }
        }

    }

}
