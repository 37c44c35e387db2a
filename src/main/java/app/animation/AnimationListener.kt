package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Starts the animation again each time it ends, so the pay-up-front button keeps pulsing.
 */
class AnimationListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animation.start()
    }
}
