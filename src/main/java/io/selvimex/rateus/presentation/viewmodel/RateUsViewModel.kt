/*
 * Backs a rating screen. The view binds the form, the action handler and the rating listener, and
 * every user choice becomes a navigate call on the base view model. Loading through the interactor
 * is tied to the ON_CREATE lifecycle event.
 */
package io.selvimex.rateus.presentation.viewmodel

import android.widget.RatingBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.modules.base.navigation.NavigationTarget
import app.modules.rateus.domain.interactor.RateUsInteractor
import app.modules.rateus.presentation.ui.form.RateUsForm
import app.modules.rateus.presentation.ui.handler.RateUsActions
import io.selvimex.core.viewmodels.BaseViewModel

class RateUsViewModel(
    internal val form: RateUsForm,
    private val interactor: RateUsInteractor
) : BaseViewModel() {

    val actionHandler: RateUsActions = RateUsActionHandler()
    val ratingChangeListener: RatingBar.OnRatingBarChangeListener =
        object : RatingBar.OnRatingBarChangeListener {
            override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, userTouch: Boolean) {
                // Ratings below 4 only reveal the feedback part of the form. For example, 3.5 sets
                // feedbackVisible, while 4.0 or 5.0 first opens the app rating target and then
                // pops this screen, in that order.
                if (rating < 4)
                    form.feedbackVisible.set(true)
                else {
                    navigate(NavigationTarget.RATE_APP)
                    navigate(NavigationTarget.BACK)
                }
            }
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreate() = interactor.load()

    private inner class RateUsActionHandler : RateUsActions {
        // Each lambda is built once, so the getters hand the view the same instance every time.
        private val supportAction: () -> Unit = {
            navigate(NavigationTarget.SUPPORT)
        }

        private val backAction: () -> Unit = { navigate(NavigationTarget.BACK) }

        override fun supportListener(): () -> Unit = supportAction

        override fun backListener(): () -> Unit = backAction
    }
}
