/*
 * Declares the state holder and view model variables and the two FrameLayouts of a two-frame
 * layout. The getters return whatever was last set, possibly null, and the setters are left to
 * subclasses.
 */
package app.ui.feedasset;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.databinding.state.ObservableStateHolder;
import viewmodel.ScrollController;

public abstract class FeedAssetBindingBase
        extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    // Variable fields
    public ObservableStateHolder mFeedAsset;
    public ScrollController mViewModel;

    // View fields
    public final FrameLayout mFrame1;
    public final FrameLayout mFrame2;

    public FeedAssetBindingBase(Object bindingComponent, View root, FrameLayout frame1,
        FrameLayout frame2) {
        // Reserves three observable slots, the local field ids 0 to 2 that a subclass passes to
        // updateRegistration.
        super(bindingComponent, root, 3);
        this.mFrame1 = frame1;
        this.mFrame2 = frame2;
    }

    @Nullable
    public ObservableStateHolder getFeedAsset() {
        return mFeedAsset;
    }

    @Nullable
    public ScrollController getViewModel() {
        return mViewModel;
    }

    public abstract void setFeedAsset(@Nullable ObservableStateHolder feedAsset);

    public abstract void setViewModel(@Nullable ScrollController viewModel);
}
