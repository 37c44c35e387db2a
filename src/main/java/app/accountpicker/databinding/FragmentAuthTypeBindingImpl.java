/*
 * Implements the auth-type binding by watching an InstagramFeedViewModel and four of its
 * ObservableBoolean flags, recording each change as a bit in mDirtyFlags. On the next rebind it
 * turns those flags into view visibilities and the primary text. Change callbacks and setters only
 * OR bits under the instance lock and request a rebind. executeBindings then takes and clears the
 * bits, re-registers the observables it reads, and updates only the views whose masks hit. Clicks
 * on four views reach the presenter through ClickHandler ids, and the presenter is read at click
 * time.
 */
package app.accountpicker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.category.viewmodel.DialogState;
import click.ClickHandler;
import app.instagram2.InstagramFeedViewModel;

/**
 * Binds the InstagramFeedViewModel observables to views. mDirtyFlags bits: 1 view state object, 2
 * loading, 4 accountState, 8 connected, 16 failed, 32 presenter, 64 full pass. Bits above 64 live
 * only in the local copy inside executeBindings() and are never stored.
 */
public final class FragmentAuthTypeBindingImpl extends FragmentAuthTypeBinding implements ClickHandler.Listener {

    /**
     * Maps two view ids to slots 11 and 12 of the 13-slot array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickHandler mboundView3;
    public final ClickHandler mboundView5;
    public final ClickHandler mboundView6;
    public final ClickHandler mboundView8;
    @NonNull
    public final AppCompatImageView mboundView1;
    @NonNull
    public final AppCompatTextView mboundView10;
    @NonNull
    public final AppCompatTextView mboundView2;
    /**
     * Pending-change bits, read and written only inside synchronized (this); 0 means nothing is
     * pending.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(io.selvimex.inpreview.R.id.fragment_auth_type_logo_iv, 11);
        sViewsWithIds.put(io.selvimex.inpreview.R.id.fragment_auth_type_app_name_tv, 12);
    }

    public FragmentAuthTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: 0 to 10 hold the tagged views, and 11 and 12 hold the two ids from
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentAuthTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the layout, not the field names: appNameView receives slot 5,
        // footerView slot 2, primaryView slot 3, and so on.
        super(bindingComponent, root, (FrameLayout) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[2], (LinearLayout) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3]);
        // -1 sets every bit until invalidateAll below replaces it with 64.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.appNameView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.buttonsLayout.setTag(null);
        this.secondaryView.setTag(null);
        this.primaryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (AppCompatTextView) bindings[8];
        this.mboundView10.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[9];
        this.mboundView2.setTag(null);
        // Registers this binding on the root view so it can be looked up from that view later.
        root.setTag(io.selvimex.inpreview.R.id.dataBinding, this);
        // The ints are the ids handed back to the listener: 1 for mboundView1, 2 for rootLayout, 3
        // for buttonsLayout, 4 for mboundView2, as attached in executeBindings(). Field names don't match the
        // views they serve.
        this.mboundView3 = new ClickHandler(this, 4);
        this.mboundView5 = new ClickHandler(this, 2);
        this.mboundView6 = new ClickHandler(this, 3);
        this.mboundView8 = new ClickHandler(this, 1);
        // Schedules the first full pass, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    // Whether any bindings are still pending
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. Pending bits are replaced by 64, which every mask
            // in executeBindings() includes, so the next pass recomputes everything.
            this.mDirtyFlags = 64;
        }
        requestRebind();
    }

    // Handles a change of an observed field
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the view model itself, and 1
        // to 4 are its loading, accountState, connected and failed flags, mapping to dirty bits 1,
        // 2, 4, 8 and 16.
        switch (localFieldId) {
            case 0:
                return onChangeViewState((InstagramFeedViewModel) object, fieldId);
            case 1:
                return onChangeViewStateLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewStateAccountState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewStateConnected((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewStateFailed((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewState(InstagramFeedViewModel object, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the state dirty; any other id returns
        // false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewStateLoading(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 sits in masks 67 and 83, so a loading change refreshes rootLayout, appNameView
            // and the primary text.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewStateAccountState(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is only in mask 69, which covers subtitleView, mboundView1 and mboundView2.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewStateConnected(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 is only in mask 73, which drives footerView alone.
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewStateFailed(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 sits in masks 81 and 83, so a failed change updates the three failure views
            // and the primary text.
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final void setViewState(@Nullable InstagramFeedViewModel ViewState) {
        // Moves the slot-0 listener onto the new view model, so its later whole-object changes
        // reach onFieldChange.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized (this) {
            // Bit 1 is in every view mask, so a new view model makes the next pass re-read all
            // four flags and re-register their listeners.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public final void setPresenter(@Nullable DialogState Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 32, so a new presenter updates no view; the
            // click callback reads mPresenter when the click happens.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    // Applies the dirty view-state fields to the views
    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        boolean viewStateLoading = false;
        int viewStateLoadingGoneVISIBLEViewStateAccountStateBool = 0;
        int viewStateAccountStateBoolVISIBLEGone = 0;
        int viewStateConnectedBoolVISIBLEGone = 0;
        int ConstantsviewStateFailedBoolGoneVISIBLEViewStateLoading = 0;
        String viewStateConnectText = null;
        ObservableBoolean viewStateFailed = null;
        String viewStateFailedBoolTextViewConnectTextViewChooseOptionText = null;
        int ConstantsviewStateFailedBoolGoneVISIBLE = 0;
        int viewStateLoadingGoneVISIBLE = 0;
        String viewStateFailedBoolChooseOptionTextConnectText = null;
        boolean viewStateAccountstateBool = false;
        ObservableBoolean viewStateLoading2 = null;
        ObservableBoolean viewStateAccountState = null;
        boolean viewStateFailedBool = false;
        ObservableBoolean viewStateConnected = null;
        boolean viewStateConnectedBool = false;
        synchronized (this) {
            // Taking the bits and zeroing them in one locked step means a change arriving mid-pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        InstagramFeedViewModel viewState = this.mViewState;
        // 95 is every stored bit except 32, the presenter.
        if ((dirtyFlags & 95) != 0) {
            // 83 = 64 + 16 + 2 + 1. The primary text depends on both loading and failed, so a
            // change to failed also re-reads loading here.
            if ((dirtyFlags & 83) != 0) {
                if (viewState != null) {
                    viewStateLoading2 = viewState.loading;
                } else {
                    viewStateLoading2 = null;
                }
                // Re-registering on each pass keeps slot 1 watching whichever loading object the
                // current view model holds; a null view model leaves loading false.
                updateRegistration(1, viewStateLoading2);
                if (viewStateLoading2 != null) {
                    viewStateLoading = viewStateLoading2.get();
                }
                if ((dirtyFlags & 67) != 0) {
                    if (viewStateLoading) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((dirtyFlags & 83) != 0) {
                    if (viewStateLoading) {
                        // Bit 262144 marks that failed must be read further down even when mask 81
                        // missed, because the text needs failed whenever loading is true.
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                if ((dirtyFlags & 67) != 0) {
                    if (viewStateLoading) {
                        // 0 and 8 are View.VISIBLE and View.GONE, so rootLayout and appNameView
                        // show only while loading.
                        viewStateLoadingGoneVISIBLE = 0;
                    } else {
                        viewStateLoadingGoneVISIBLE = 8;
                    }
                }
            }
            if ((dirtyFlags & 69) != 0) {
                if (viewState != null) {
                    viewStateAccountState = viewState.accountState;
                }
                // A null view model leaves accountState false, which hides mboundView1 and leaves
                // subtitleView and mboundView2 visible.
                updateRegistration(2, viewStateAccountState);
                if (viewStateAccountState != null) {
                    viewStateAccountstateBool = viewStateAccountState.get();
                }
                if ((dirtyFlags & 69) != 0) {
                    if (viewStateAccountstateBool) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                    if (viewStateAccountstateBool) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                // When accountState is true, subtitleView and mboundView2 become GONE; otherwise
                // the value stays 0 (VISIBLE). mboundView1 gets the opposite.
                if (viewStateAccountstateBool) {
                    viewStateLoadingGoneVISIBLEViewStateAccountStateBool = 8;
                }
                if (viewStateAccountstateBool) {
                    viewStateAccountStateBoolVISIBLEGone = 0;
                } else {
                    viewStateAccountStateBoolVISIBLEGone = 8;
                }
            }
            if ((dirtyFlags & 73) != 0) {
                if (viewState != null) {
                    viewStateConnected = viewState.connected;
                }
                // As with accountState, a null view model leaves connected false, so footerView
                // ends up GONE.
                updateRegistration(3, viewStateConnected);
                if (viewStateConnected != null) {
                    viewStateConnectedBool = viewStateConnected.get();
                }
                if ((dirtyFlags & 73) != 0) {
                    if (viewStateConnectedBool) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                if (viewStateConnectedBool) {
                    viewStateConnectedBoolVISIBLEGone = 0;
                } else {
                    viewStateConnectedBoolVISIBLEGone = 8;
                }
            }
            if ((dirtyFlags & 81) != 0) {
                if (viewState != null) {
                    viewStateFailed = viewState.failed;
                }
                updateRegistration(4, viewStateFailed);
                if (viewStateFailed != null) {
                    viewStateFailedBool = viewStateFailed.get();
                }
                if ((dirtyFlags & 81) != 0) {
                    if (viewStateFailedBool) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                // buttonsLayout, secondaryView and mboundView10 are visible only while failed is
                // true.
                if (viewStateFailedBool) {
                    ConstantsviewStateFailedBoolGoneVISIBLE = 0;
                } else {
                    ConstantsviewStateFailedBoolGoneVISIBLE = 8;
                }
                ConstantsviewStateFailedBoolGoneVISIBLEViewStateLoading = ConstantsviewStateFailedBoolGoneVISIBLE;
            }
        }
        // Reached when loading is true but mask 81 missed (for example only bit 2 changed), so
        // failed was not read above.
        if ((262144 & dirtyFlags) != 0) {
            if (viewState != null) {
                viewStateFailed = viewState.failed;
            }
            updateRegistration(4, viewStateFailed);
            if (viewStateFailed != null) {
                viewStateFailedBool = viewStateFailed.get();
            }
            if ((dirtyFlags & 81) != 0) {
                if (viewStateFailedBool) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        if ((dirtyFlags & 83) != 0) {
            // Treats failed as false when not loading, so the text choice below is in effect
            // loading && failed.
            if (!viewStateLoading) {
                viewStateFailedBool = false;
            }
            if ((dirtyFlags & 83) != 0) {
                if (viewStateFailedBool) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        // Bits 128 and 256 come from the branch above, so only the string that will actually be
        // shown is fetched from the view model.
        if ((dirtyFlags & 128) != 0) {
            if (!(viewState == null || viewState.connectText == null)) {
                viewStateConnectText = viewState.connectText;
            }
        }
        if ((dirtyFlags & 256) != 0) {
            if (!(viewState == null || viewState.chooseOptionText == null)) {
                viewStateFailedBoolTextViewConnectTextViewChooseOptionText = viewState.chooseOptionText;
            }
        }
        // Example: with loading and failed both true, 256 is set and chooseOptionText is picked.
        // With loading false, 128 is set and connectText is picked whatever failed is. A null view
        // model leaves both strings null.
        if ((dirtyFlags & 83) != 0) {
            if (viewStateFailedBool) {
                viewStateFailedBoolChooseOptionTextConnectText = viewStateFailedBoolTextViewConnectTextViewChooseOptionText;
            } else {
                viewStateFailedBoolChooseOptionTextConnectText = viewStateConnectText;
            }
        }
        // Only a full pass (bit 64) attaches the listeners; the ClickHandler objects are final, so
        // they never need re-attaching.
        if ((dirtyFlags & 64) != 0) {
            this.rootLayout.setOnClickListener(this.mboundView5);
            this.buttonsLayout.setOnClickListener(this.mboundView6);
            this.mboundView1.setOnClickListener(this.mboundView8);
            this.mboundView2.setOnClickListener(this.mboundView3);
        }
        if ((dirtyFlags & 67) != 0) {
            // Each write is guarded by the same mask that computed its value, because on a miss
            // the locals keep their 0 default, which would read as VISIBLE.
            this.rootLayout.setVisibility(viewStateLoadingGoneVISIBLE);
            this.appNameView.setVisibility(viewStateLoadingGoneVISIBLE);
        }
        if ((dirtyFlags & 69) != 0) {
            this.subtitleView.setVisibility(viewStateLoadingGoneVISIBLEViewStateAccountStateBool);
            this.mboundView1.setVisibility(viewStateAccountStateBoolVISIBLEGone);
            this.mboundView2.setVisibility(viewStateLoadingGoneVISIBLEViewStateAccountStateBool);
        }
        if ((dirtyFlags & 73) != 0) {
            this.footerView.setVisibility(viewStateConnectedBoolVISIBLEGone);
        }
        if ((dirtyFlags & 81) != 0) {
            this.buttonsLayout.setVisibility(ConstantsviewStateFailedBoolGoneVISIBLEViewStateLoading);
            this.secondaryView.setVisibility(ConstantsviewStateFailedBoolGoneVISIBLEViewStateLoading);
            this.mboundView10.setVisibility(ConstantsviewStateFailedBoolGoneVISIBLEViewStateLoading);
        }
        if ((dirtyFlags & 83) != 0) {
            TextViewBindingAdapter.setText(this.primaryView, viewStateFailedBoolChooseOptionTextConnectText);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so neither variable can be set by id; callers must use
        // setPresenter and setViewState.
        return false;
    }

    // 1 goes back, 2 opens the Instagram login, 3 the login without Instagram, 4 continues
    // without logging in.
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        DialogState presenter = this.mPresenter;
        // A click before setPresenter, or after it was set to null, is ignored.
        if (presenter == null) {
            return;
        }
        // sourceId is the id given to the ClickHandler that fired; ids outside 1 to 4 do nothing.
        switch (sourceId) {
            case 1:
                presenter.getDismissAction().invoke();
                break;
            case 2:
                presenter.getFocusState().invoke();
                break;
            case 3:
                presenter.getTitleState().invoke();
                break;
            case 4:
                presenter.getHeaderState().invoke();
                break;
        }
    }
}
