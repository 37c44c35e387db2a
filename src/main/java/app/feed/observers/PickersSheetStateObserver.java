/*
 * Applies each observed state value to the feed fragment's pickers bottom sheet: onChanged casts
 * the value to Integer and calls applyState on the fragment's PickersBottomSheetBehavior, and
 * skips the call while that behavior is unset.
 */
package app.feed.observers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import io.selvimex.inpreview.core.bottomsheet.PickersBottomSheetBehavior;
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment;

/**
 * Observador de estado del bottomsheet.
 */
public final class PickersSheetStateObserver implements Observer {
    public final FeedFragment fragment;

    public PickersSheetStateObserver(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedFragment fragment = this.fragment;
        Integer num = (Integer) obj;
        // This check fails only if the observer was built with a null fragment, and it runs before
        // the behavior is read.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PickersBottomSheetBehavior<ConstraintLayout> pickersBottomSheetBehavior = fragment.pickersBottomSheetBehavior;
        if (pickersBottomSheetBehavior != null) {
            Intrinsics.checkNotNullExpressionValue(num, "state");
            pickersBottomSheetBehavior.applyState(num.intValue());
        }
    }
}
