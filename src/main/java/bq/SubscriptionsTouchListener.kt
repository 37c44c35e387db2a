package bq

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment

/**
 * Touch listener of the paywall's info pages: once the user touches them, the pages stop turning
 * by themselves (the screen's loadJob) and follow the user's swipes only.
 */
class SubscriptionsTouchListener(private val fragment: SubscriptionsMainFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The pages turn by themselves only when the screen was opened with its arguments.
            runCatching { fragment.viewModel.loadJob }.getOrNull()?.cancel()
        }
        return false
    }
}
