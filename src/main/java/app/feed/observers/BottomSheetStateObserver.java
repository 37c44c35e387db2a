/*
 * Pushes each observed bottom sheet state into the feed fragment's BottomSheetBehavior: onChanged
 * casts the value to Integer and passes it to setState, and does nothing while the fragment has no
 * behavior set.
 */
package app.feed.observers;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment;

public final class BottomSheetStateObserver implements Observer {
    public final FeedFragment fragment;

    public BottomSheetStateObserver(FeedFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onChanged(Object obj) {
        FeedFragment feedFragment = this.fragment;
        // A value that is not an Integer throws ClassCastException here, and a null passes the
        // cast but is rejected by the not-null check below.
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(feedFragment, "this$0");
        BottomSheetBehavior<ConstraintLayout> bottomSheetBehavior = feedFragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            Intrinsics.checkNotNullExpressionValue(num, "state");
            bottomSheetBehavior.setState(num.intValue());
        }
    }
}
