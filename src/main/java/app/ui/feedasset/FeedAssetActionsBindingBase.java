/*
 * Abstract binding base for the feed asset actions layout. It holds the state variable, the
 * view-model variable and eight view references, and leaves the setters to a subclass.
 */
package app.ui.feedasset;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.state3.GarneMexState;
import viewmodel.ScrollController;

/**
 * The public mutable fields let the subclass assign them directly.
 */
public abstract class FeedAssetActionsBindingBase extends ViewDataBinding {

    // Variable fields
    public GarneMexState mFeedAsset;
    public ScrollController mViewModel;

    // View fields
    public final FrameLayout mPurchaserView;
    public final AppCompatTextView mSubscriptionView;
    public final FrameLayout mDeviceView;
    public final FrameLayout mErrorView;
    public final FrameLayout mUserNameView;
    public final AppCompatTextView mVersionView;
    public final FrameLayout mLoadingView;
    public final FrameLayout mSessionView;

    /**
     * Stores the views the caller passes; this class neither inflates nor looks them up.
     */
    public FeedAssetActionsBindingBase(Object bindingComponent, View root, FrameLayout purchaserView,
            AppCompatTextView subscriptionView, FrameLayout deviceView, FrameLayout errorView,
            FrameLayout userNameView, AppCompatTextView versionView, FrameLayout loadingView,
            FrameLayout sessionView) {
        // Nine observable slots, local field ids 0 to 8: the state object and its eight flags.
        super(bindingComponent, root, 9);
        this.mPurchaserView = purchaserView;
        this.mSubscriptionView = subscriptionView;
        this.mDeviceView = deviceView;
        this.mErrorView = errorView;
        this.mUserNameView = userNameView;
        this.mVersionView = versionView;
        this.mLoadingView = loadingView;
        this.mSessionView = sessionView;
    }

    @Nullable
    public GarneMexState getFeedAsset() {
        // Returns only what a subclass's setFeedAsset stored; nothing in this class writes the
        // variable fields.
        return mFeedAsset;
    }

    @Nullable
    public ScrollController getViewModel() {
        return mViewModel;
    }

    /**
     * Subclasses must store the value in mFeedAsset for getFeedAsset to see it, and likewise in
     * mViewModel for setViewModel.
     */
    public abstract void setFeedAsset(@Nullable GarneMexState feedAsset);

    public abstract void setViewModel(@Nullable ScrollController viewModel);
}
