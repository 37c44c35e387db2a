/*
 * Holds the rate-us prompt state. The form and interactor are passed in, while the handler and
 * rating listener are built from this model at construction. The handler's back and support
 * actions navigate to ScreenRoute.BACK and ScreenRoute.SUPPORT, and onCreate tells the interactor
 * the prompt was shown.
 */
package io.selvimex.inpreview.rateus.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import io.selvimex.android.core.viewmodels.BaseViewModel
import app.screen.ScreenRoute
import app.observable.ObservableState
import ratehandler.ScrollController
import rateus.RateUsInteractor
import ratelistener.RatingListener

class RateUsViewModel(
    val form: ObservableState,
    private val interactor: RateUsInteractor
) : BaseViewModel() {
    val handler = RateUsHandler(this)
    val ratingListener = RatingListener(this)

    class RateUsHandler(
        model: RateUsViewModel
    ) : ScrollController {
        private val backHandler: () -> Unit = BackAction(model)
        private val supportHandler: () -> Unit = SupportAction(model)

        // Each call returns the same action instance created in the constructor, not a new lambda.
        override fun backAction(): () -> Unit = backHandler
        override fun supportAction(): () -> Unit = supportHandler

        class BackAction(
            private val model: RateUsViewModel
        ) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.BACK)
            }
        }

        class SupportAction(
            private val model: RateUsViewModel
        ) : () -> Unit {
            override fun invoke() {
                model.navigate(ScreenRoute.SUPPORT)
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each onCreate call reports one showing to the interactor.
        interactor.onPromptShown()
    }


}
