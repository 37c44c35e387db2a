package ratelistener

import android.widget.RatingBar
import app.screen.ScreenRoute
import io.selvimex.inpreview.rateus.presentation.viewmodel.RateUsViewModel

/**
 * A rating of four or five stars goes on to the store review; a lower one shows the dialog's
 * support part.
 */
class RatingListener(private val model: RateUsViewModel) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        if (!fromUser) return
        if (rating >= 4f) {
            model.navigate(ScreenRoute.RATE_APP)
        } else {
            model.form.registry.set(true)
        }
    }
}
