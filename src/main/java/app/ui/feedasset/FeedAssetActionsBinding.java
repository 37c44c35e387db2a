/*
 * Keeps the action dialog's views in step with one GarneMexState and turns each view's click into
 * a view model action. The state's eight ObservableBooleans, the state itself and the view model
 * each own one bit of mDirtyFlags, and 0x400 means a full rebind. A change callback or setter sets
 * its bit and requests a rebind. executeBindings then re-reads, re-registers and applies only the
 * groups whose mask meets the taken bits. Every group mask also holds 0x8 and 0x400, so replacing
 * the state, or invalidating everything, refreshes every group.
 */
package app.ui.feedasset;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexClickListener;
import app.state3.GarneMexState;
import io.selvimex.inpreview.BR;
import io.selvimex.inpreview.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewmodel.ScrollController;

/**
 * Binds a GarneMexState to six clickable views and two text views. Each view shows or hides
 * according to one ObservableBoolean of that state. Every click is routed through onItemClick to
 * the view model.
 */
public final class FeedAssetActionsBinding extends FeedAssetActionsBindingBase implements IndexClickListener.IndexClickCallback {

    public static final SparseIntArray VIEW_IDS;
    static {
        // IDs of views that have an id
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dialog_feed_asset_action_schedule_tv, 9);
        VIEW_IDS.put(R.id.dialog_feed_asset_action_hide_tv, 10);
    }

    // listeners
    @Nullable
    public final IndexClickListener mCallback1;
    @Nullable
    public final IndexClickListener mCallback4;
    @Nullable
    public final IndexClickListener mCallback2;
    @Nullable
    public final IndexClickListener mCallback6;
    @Nullable
    public final IndexClickListener mCallback5;
    @Nullable
    public final IndexClickListener mCallback3;

    /**
     * Bits 0x1 to 0x100 follow local field ids 0 to 8; for example, 0x8 is the state itself under
     * id 3. 0x200 is the view model and 0x400 a full rebind. The starting value of -1 keeps
     * everything pending until the constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1;

    public FeedAssetActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array. Slot 0 is the root ConstraintLayout, slots 1 to 8
        // are the bound views, and VIEW_IDS places its two id-only views at slots 9 and 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11,
                null,
                VIEW_IDS));
    }

    private FeedAssetActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slots 1 to 8 to the base class as six FrameLayouts and two AppCompatTextViews.
        // These casts throw ClassCastException if the layout's view types change.
        super(bindingComponent, root, (FrameLayout) bindings[3], (AppCompatTextView) bindings[4],
                (FrameLayout) bindings[7], (FrameLayout) bindings[2], (FrameLayout) bindings[5],
                (AppCompatTextView) bindings[6], (FrameLayout) bindings[1], (FrameLayout) bindings[8]);

        // initialize components
        mPurchaserView.setTag(null);
        mSubscriptionView.setTag(null);
        mDeviceView.setTag(null);
        mErrorView.setTag(null);
        mUserNameView.setTag(null);
        mVersionView.setTag(null);
        mLoadingView.setTag(null);
        mSessionView.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root with this binding so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);

        // listeners
        mCallback1 = new IndexClickListener(this, 6); // Listener 6
        // Field numbers do not match listener indices. mCallback1 carries 6 (session), mCallback2
        // carries 4 (user name), mCallback3 carries 2 (error), mCallback4 carries 1 (loading),
        // mCallback5 carries 5 (device) and mCallback6 carries 3 (purchaser). onItemClick switches
        // on the index.
        mCallback4 = new IndexClickListener(this, 1); // Listener 1
        mCallback2 = new IndexClickListener(this, 4); // Listener 4
        mCallback6 = new IndexClickListener(this, 3); // Listener 3
        mCallback5 = new IndexClickListener(this, 5); // Listener 5
        mCallback3 = new IndexClickListener(this, 2); // Listener 2

        // Sets only 0x400, which every mask in executeBindings includes. The first pass therefore
        // reads all eight observables, sets both texts and all six visibilities, and attaches all
        // six listeners.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // The index comes from the IndexClickListener that fired. Each case sends one view model
        // action with the same 300L argument, and a null view model makes the click do nothing.
        // Any other index reaches default and is ignored.
        switch (index) {
            case 1: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.loadingAction(), 300L);
                }
                break;
            }
            case 6: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.sessionAction(), 300L);
                }
                break;
            }
            case 3: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.purchaserAction(), 300L);
                }
                break;
            }
            case 2: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.errorAction(), 300L);
                }
                break;
            }
            case 5: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.deviceAction(), 300L);
                }
                break;
            }
            case 4: {
                ScrollController localVmItem = mViewModel;
                if (localVmItem != null) {
                    localVmItem.sendAction(localVmItem.userNameAction(), 300L);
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
            // Replaces the bits rather than adding to them: pending single-field bits can be
            // dropped because 0x400 alone already selects every update.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit is set, including 0x200 for the view model, which executeBindings
        // clears without doing other work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 3 is the GarneMexState, and 0 to 2
        // and 4 to 8 are its ObservableBooleans. Any other id reports no change. A true result
        // makes ViewDataBinding request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSubscriptionInfo((ObservableBoolean)object, fieldId);
            case 1:
                return onChangeErrorMessage((ObservableBoolean)object, fieldId);
            case 2:
                return onChangePurchaserInfo((ObservableBoolean)object, fieldId);
            case 3:
                return onChangeFeedAsset((GarneMexState)object, fieldId);
            case 4:
                return onChangeDeviceInfo((ObservableBoolean)object, fieldId);
            case 5:
                return onChangeVersionInfo((ObservableBoolean)object, fieldId);
            case 6:
                return onChangeSessionInfo((ObservableBoolean)object, fieldId);
            case 7:
                return onChangeIsLoading((ObservableBoolean)object, fieldId);
            case 8:
                return onChangeUserName((ObservableBoolean)object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriptionInfo(ObservableBoolean SubscriptionInfo, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so only that id marks the field. Any
        // other fieldId returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(ObservableBoolean ErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchaserInfo(ObservableBoolean PurchaserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFeedAsset(GarneMexState FeedAsset, int fieldId) {
        // Only a whole-object notification of the state counts. A change reported for a single
        // property of the state returns false, so the views keep their values until the state or
        // that field's own observable fires.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeviceInfo(ObservableBoolean DeviceInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionInfo(ObservableBoolean VersionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSessionInfo(ObservableBoolean SessionInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(ObservableBoolean IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserName(ObservableBoolean UserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String stringVmSubscriptionInfoNR = null;
        java.lang.String stringVmVersionInfoNRShareSaveShare = null;
        int errorMessageViewVISIBLEViewGONE = 0;
        int purchaserInfoViewVISIBLEViewGONE = 0;
        int deviceInfoViewVISIBLEViewGONE = 0;
        int sessionInfoViewVISIBLEViewGONE = 0;
        int isLoadingViewVISIBLEViewGONE = 0;
        int userNameViewVISIBLEViewGONE = 0;
        ObservableBoolean vmSubscriptionInfo = null;
        ObservableBoolean vmErrorMessage = null;
        ObservableBoolean vmPurchaserInfo = null;
        ObservableBoolean vmDeviceInfo = null;
        ObservableBoolean vmVersionInfo = null;
        ObservableBoolean vmSessionInfo = null;
        ObservableBoolean vmIsLoading = null;
        ObservableBoolean vmUserName = null;
        boolean vmVmSubscriptionInfo = false;
        boolean vmVmErrorMessage = false;
        boolean vmVmPurchaserInfo = false;
        boolean vmVmDeviceInfo = false;
        boolean vmVmVersionInfo = false;
        boolean vmVmSessionInfo = false;
        boolean vmVmIsLoading = false;
        boolean vmVmUserName = false;
        // Takes the bits and clears them under the lock, so a change arriving mid-pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on one state object even if setFeedAsset runs in the
        // meantime.
        final GarneMexState localFeedAsset = mFeedAsset;
        // 0x5ff is every bit except 0x200. A view model change on its own therefore skips all
        // reads, and the view model is only consulted when a view is clicked.
        if ((dirtyFlags & 0x5ffL) != 0) {
            // Each group's mask is its own bit plus 0x8 and 0x400; here 0x409 = 0x400 | 0x8 | 0x1.
            // Example: after subscriptionInfo.set(true), dirtyFlags is 0x1. Only this group and
            // the text update under 0x409 run, and the subscription text becomes edit_filter.
            if ((dirtyFlags & 0x409L) != 0) {
                // With no state, the observable stays null and its value stays false. Each group
                // then takes its false branch: apply_filter or share for the texts, and GONE for
                // the visibilities.
                if (localFeedAsset != null) {
                    // read FeedAsset.subscriptionInfo
                    vmSubscriptionInfo = localFeedAsset.subscriptionInfo;
                }
                // Points slot 0 at the current observable, so its next set call reaches
                // onFieldChange with id 0. Registering again on every pass also follows an
                // observable that has been swapped in the state.
                updateRegistration(0, vmSubscriptionInfo);
                if (vmSubscriptionInfo != null) {
                    // read FeedAsset.subscriptionInfo.get()
                    vmVmSubscriptionInfo = vmSubscriptionInfo.get();
                }
                if((dirtyFlags & 0x409L) != 0) {
                    // These extra bits only record which branch was taken in the local copy;
                    // mDirtyFlags is not changed by them.
                    if(vmVmSubscriptionInfo) {
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                        // read FeedAsset.subscriptionInfo.get() ? @string/edit_filter : @string/apply_filter
                        stringVmSubscriptionInfoNR = ((vmVmSubscriptionInfo) ? (mSubscriptionView.getResources().getString(R.string.edit_filter)) : (mSubscriptionView.getResources().getString(R.string.apply_filter)));
            }
            // 0x40a = 0x400 | 0x8 | 0x2: the error view is VISIBLE when errorMessage is true and
            // GONE when it is false or missing.
            if ((dirtyFlags & 0x40aL) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.errorMessage
                    vmErrorMessage = localFeedAsset.errorMessage;
                }
                updateRegistration(1, vmErrorMessage);
                if (vmErrorMessage != null) {
                    // read FeedAsset.errorMessage.get()
                    vmVmErrorMessage = vmErrorMessage.get();
                }
                if((dirtyFlags & 0x40aL) != 0) {
                    if(vmVmErrorMessage) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                        // read FeedAsset.errorMessage.get() ? View.VISIBLE : View.GONE
                        errorMessageViewVISIBLEViewGONE = ((vmVmErrorMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x40cL) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.purchaserInfo
                    vmPurchaserInfo = localFeedAsset.purchaserInfo;
                }
                updateRegistration(2, vmPurchaserInfo);
                if (vmPurchaserInfo != null) {
                    // read FeedAsset.purchaserInfo.get()
                    vmVmPurchaserInfo = vmPurchaserInfo.get();
                }
                if((dirtyFlags & 0x40cL) != 0) {
                    if(vmVmPurchaserInfo) {
                            dirtyFlags |= 0x400000L;
                    } else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                        // read FeedAsset.purchaserInfo.get() ? View.VISIBLE : View.GONE
                        purchaserInfoViewVISIBLEViewGONE = ((vmVmPurchaserInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x418L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.deviceInfo
                    vmDeviceInfo = localFeedAsset.deviceInfo;
                }
                updateRegistration(4, vmDeviceInfo);
                if (vmDeviceInfo != null) {
                    // read FeedAsset.deviceInfo.get()
                    vmVmDeviceInfo = vmDeviceInfo.get();
                }
                if((dirtyFlags & 0x418L) != 0) {
                    if(vmVmDeviceInfo) {
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                        // read FeedAsset.deviceInfo.get() ? View.VISIBLE : View.GONE
                        deviceInfoViewVISIBLEViewGONE = ((vmVmDeviceInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x428 = 0x400 | 0x20 | 0x8. It picks share_save when versionInfo is true and share
            // otherwise, looked up through the version view's resources.
            if ((dirtyFlags & 0x428L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.versionInfo
                    vmVersionInfo = localFeedAsset.versionInfo;
                }
                updateRegistration(5, vmVersionInfo);
                if (vmVersionInfo != null) {
                    // read FeedAsset.versionInfo.get()
                    vmVmVersionInfo = vmVersionInfo.get();
                }
                if((dirtyFlags & 0x428L) != 0) {
                    if(vmVmVersionInfo) {
                            dirtyFlags |= 0x1000L;
                    } else {
                            dirtyFlags |= 0x800L;
                    }
                }


                        // read FeedAsset.versionInfo.get() ? @string/share_save : @string/share
                        stringVmVersionInfoNRShareSaveShare = mVersionView.getResources().getString((vmVmVersionInfo) ? (R.string.share_save) : (R.string.share));
            }
            if ((dirtyFlags & 0x448L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.sessionInfo
                    vmSessionInfo = localFeedAsset.sessionInfo;
                }
                updateRegistration(6, vmSessionInfo);
                if (vmSessionInfo != null) {
                    // read FeedAsset.sessionInfo.get()
                    vmVmSessionInfo = vmSessionInfo.get();
                }
                if((dirtyFlags & 0x448L) != 0) {
                    if(vmVmSessionInfo) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                        // read FeedAsset.sessionInfo.get() ? View.VISIBLE : View.GONE
                        sessionInfoViewVISIBLEViewGONE = ((vmVmSessionInfo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x488L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.isLoading
                    vmIsLoading = localFeedAsset.isLoading;
                }
                updateRegistration(7, vmIsLoading);
                if (vmIsLoading != null) {
                    // read FeedAsset.isLoading.get()
                    vmVmIsLoading = vmIsLoading.get();
                }
                if((dirtyFlags & 0x488L) != 0) {
                    if(vmVmIsLoading) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                        // read FeedAsset.isLoading.get() ? View.VISIBLE : View.GONE
                        isLoadingViewVISIBLEViewGONE = ((vmVmIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x508 = 0x400 | 0x100 | 0x8. The userName flag drives the user name view's
            // visibility, not its text.
            if ((dirtyFlags & 0x508L) != 0) {
                if (localFeedAsset != null) {
                    // read FeedAsset.userName
                    vmUserName = localFeedAsset.userName;
                }
                updateRegistration(8, vmUserName);
                if (vmUserName != null) {
                    // read FeedAsset.userName.get()
                    vmVmUserName = vmUserName.get();
                }
                if((dirtyFlags & 0x508L) != 0) {
                    if(vmVmUserName) {
                            dirtyFlags |= 0x40000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                        // read FeedAsset.userName.get() ? View.VISIBLE : View.GONE
                        userNameViewVISIBLEViewGONE = ((vmVmUserName) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40cL) != 0) {
            // Each result is applied under the same mask that computed it, so a default left in a
            // local is never written to a view whose group was skipped.
            this.mPurchaserView.setVisibility(purchaserInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            TextViewBindingAdapter.setText(this.mSubscriptionView, stringVmSubscriptionInfoNR);
        }
        if ((dirtyFlags & 0x418L) != 0) {
            this.mDeviceView.setVisibility(deviceInfoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Listeners are attached only on a full rebind. They read mViewModel when clicked, so
            // setViewModel needs no rebind work.
            this.mPurchaserView.setOnClickListener(mCallback6);
            this.mDeviceView.setOnClickListener(mCallback5);
            this.mErrorView.setOnClickListener(mCallback3);
            this.mUserNameView.setOnClickListener(mCallback2);
            this.mLoadingView.setOnClickListener(mCallback4);
            this.mSessionView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x40aL) != 0) {
            this.mErrorView.setVisibility(errorMessageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            this.mUserNameView.setVisibility(userNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x428L) != 0) {
            TextViewBindingAdapter.setText(this.mVersionView, stringVmVersionInfoNRShareSaveShare);
        }
        if ((dirtyFlags & 0x488L) != 0) {
            this.mLoadingView.setVisibility(isLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            this.mSessionView.setVisibility(sessionInfoViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void setFeedAsset(@Nullable GarneMexState FeedAsset) {
        // Registers the new state under slot 3 before storing it, so its whole-object changes set
        // 0x8. Because 0x8 is in every group mask, the next pass re-reads and re-registers all
        // eight observables of the new state.
        updateRegistration(3, FeedAsset);
        this.mFeedAsset = FeedAsset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells callbacks registered on this binding that property 33 changed; the view model
        // setter reports 34.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(@Nullable ScrollController ViewModel) {
        // Only stores the view model and sets 0x200; no view update in executeBindings depends on
        // it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Returning false tells the caller the id was not used, so generic setVariable calls leave
     * both variables unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variables are set through their setters only.
        return false;
    }
}
