/*
 * Relays every frame of a ValueAnimator to the bottom sheet behavior's animationTarget as a
 * progress value. It reads the target from the behavior on each frame.
 */
package app.bottomsheet;

import android.animation.ValueAnimator;

import animation.AnimationTarget;

import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final PickersBottomSheetBehavior bottomSheet;

    public BottomSheetAnimatorListener(PickersBottomSheetBehavior behavior) {
        bottomSheet = behavior;
    }

    @Override public final void onAnimationUpdate(ValueAnimator animation) {
        final AnimationTarget callback;

        PickersBottomSheetBehavior behavior = bottomSheet;
        // The cast assumes a float animator; an animator producing another boxed type throws
        // ClassCastException here.
        float value = (float) animation.getAnimatedValue();

        // The target is looked up on every frame, so a target replaced mid-animation gets the next
        // frame. When it is null, the frame is dropped.
        if ((callback = behavior.animationTarget) != null) {
            callback.setProgress(value);
        }
    }
}
