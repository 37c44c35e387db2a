/*
 * Shows or hides two frames from the primaryText and secondaryText flags of an
 * ObservableStateHolder, and turns clicks on them into view model actions. Bits 0x1, 0x2 and 0x4
 * follow local field ids 0 (secondaryText), 1 (the holder) and 2 (primaryText). 0x8 is the view
 * model and 0x10 a full rebind. Setters and change callbacks set bits and request a rebind, and
 * executeBindings takes the bits and redoes only the matching frame.
 */
package app.ui.feedasset;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.databinding.state.ObservableStateHolder;
import app.listeners.IndexClickListener;
import io.selvimex.inpreview.BR;
import io.selvimex.inpreview.R;
import viewmodel.ScrollController;

public final class FeedAssetScheduleBinding extends FeedAssetBindingBase implements IndexClickListener.IndexClickCallback {

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x10.
     */
    public long mDirtyFlags = -1;

    public FeedAssetScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 are the two frames.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private FeedAssetScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[1], (FrameLayout) bindings[2]);

        // initialize components
        this.mFrame1.setTag(null);
        this.mFrame2.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);


        // Tags the root with this binding so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback2 = new IndexClickListener(this, 2); // Listener 2
        // Listener 1 belongs to mFrame1 and listener 2 to mFrame2, as executeBindings attaches
        // them.
        mCallback1 = new IndexClickListener(this, 1); // Listener 1

        // 0x10 is in every mask, so the first pass sets both visibilities and both listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Index 1, from mFrame1, sends the loading action, and index 2, from mFrame2, sends the
        // session action, both with 300L. A null view model ignores the click.
        switch (index) {
            case 2: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.sessionAction(), 300L);
                }
                break;
            }
            case 1: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.loadingAction(), 300L);
                }
                break;
            }
            default:
                break;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the bits rather than adding to them, since 0x10 alone selects every update.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // Listener Stub Implementations
    public final IndexClickListener mCallback2;
    public final IndexClickListener mCallback1;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 1 is the holder itself, and slots 0 and 2 are its two observables. Other ids report
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeFeedAssetSecondaryText((ObservableBoolean)object, fieldId);
            case 1:
                return onChangeFeedAsset((ObservableStateHolder)object, fieldId);
            case 2:
                return onChangeFeedAssetPrimaryText((ObservableBoolean)object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeedAssetSecondaryText(ObservableBoolean FeedAssetSecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedAsset(ObservableStateHolder FeedAsset, int fieldId) {
        // Only a whole-object notification of the holder counts. It sets 0x2, which both frame
        // masks contain.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedAssetPrimaryText(ObservableBoolean FeedAssetPrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        ObservableBoolean vmPrimaryText1 = null;
        ObservableBoolean vmSecondaryText = null;
        boolean vmVmPrimaryText = false;
        boolean vmVmSecondaryText = false;
        int feedAssetSecondaryTextViewVISIBLEViewGONE1 = 0;
        int feedAssetPrimaryTextViewVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        final ObservableStateHolder localFeedAsset = mFeedAsset;
        // 0x17 is every bit except the view model's 0x8, so setting only the view model skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x13 = 0x10 | 0x2 | 0x1, and secondaryText drives mFrame2. Example:
            // secondaryText.set(false) leaves dirtyFlags at 0x1, so only this group and the
            // mFrame2 visibility update run, and the frame becomes GONE.
            if ((dirtyFlags & 0x13L) != 0) {
                // A null holder leaves the flag false, so the frame is hidden.
                if (localFeedAsset != null) {
                    // read FeedAsset.secondaryText
                    vmSecondaryText = localFeedAsset.secondaryText;
                }
                // Points slot 0 at the holder's current secondaryText, so its next change reaches
                // onFieldChange with id 0.
                updateRegistration(0, vmSecondaryText);
                if (vmSecondaryText != null) {
                    // read FeedAsset.secondaryText.get()
                    vmVmSecondaryText = vmSecondaryText.get();
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmVmSecondaryText) {
                            dirtyFlags |= 0x100L;
                    } else {
                            dirtyFlags |= 0x80L;
                    }
                }

                        // read FeedAsset.secondaryText.get() ? View.VISIBLE : View.GONE
                        feedAssetSecondaryTextViewVISIBLEViewGONE1 = ((vmVmSecondaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x16 = 0x10 | 0x4 | 0x2, and primaryText drives mFrame1.
            if ((dirtyFlags & 0x16L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.primaryText
                    vmPrimaryText1 = localFeedAsset.primaryText;
                }
                updateRegistration(2, vmPrimaryText1);
                if (vmPrimaryText1 != null) {
                    // read FeedAsset.primaryText.get()
                    vmVmPrimaryText = vmPrimaryText1.get();
                }
                if((dirtyFlags & 0x16L) != 0) {
                    if(vmVmPrimaryText) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
                }

                        // read FeedAsset.primaryText.get() ? View.VISIBLE : View.GONE
                        feedAssetPrimaryTextViewVISIBLEViewGONE = ((vmVmPrimaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            this.mFrame1.setVisibility(feedAssetPrimaryTextViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind, since they read mViewModel when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mFrame1.setOnClickListener(mCallback1);
            this.mFrame2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mFrame2.setVisibility(feedAssetSecondaryTextViewVISIBLEViewGONE1);
        }
    }
    @Override
    public final void setFeedAsset(@Nullable ObservableStateHolder FeedAsset) {
        // Registers the new holder under slot 1 before storing it, so its whole-object changes set
        // 0x2 and both flags are re-read.
        updateRegistration(1, FeedAsset);
        this.mFeedAsset = FeedAsset;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable ScrollController ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x8; the click handler reads mViewModel
            // directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returning false tells the caller the id was not used, so generic setVariable calls change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters only.
        return false;
    }
}
