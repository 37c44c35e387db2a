/*
 * Binds a compact picker screen to its models using Android data binding. Typed setters store a
 * PickerViewModel, ScrollController, PickerAdapter, scroll listener and SnapHelper, set dirty bits
 * in mDirtyFlags and request a rebind. Observable fields inside the PickerViewModel report their
 * changes through onFieldChange, which sets one bit per registration slot. executeBindings
 * snapshots and clears those bits, reads only the model values whose bits are dirty, derives
 * visibilities from them, and pushes the results into the label, image, close button, recycler,
 * labelView, pointImage and progress bar. Clicks on four of those views arrive through
 * ClickHandler instances and are routed by id to actions on the ScrollController, which is read
 * only when a click arrives.
 */
package app.binding.smallpicker;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.animation.RecyclerViewExtensionsKt;
import click.ClickHandler;
import picker.PickerAdapter;
import app.picker3.PickerViewModel;
import scroll.ScrollController;
import app.events2.DiagnosticsHelperKt;
import app.events2.ViewBindingAdapters;

public final class SmallPickerBindingImpl extends ScreenCompactBinding implements ClickHandler.Listener {

    /**
     * Passed to mapBindings so that the view with the draggable point id lands in slot 8 of the
     * 9-slot bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(io.selvimex.inpreview.R.id.layout_small_picker_container_draggable_point_iv, 8);
    }

    // Pending-change bits; 0x20000 marks a full rebind.
    public long mDirtyFlags = -1L;

    /**
     * Slot 3 of the mapped views. It receives endClickListener, the footer visibility, the scale
     * alpha and the text resource from labelRes.
     */
    public final AppCompatTextView labelView;

    /**
     * Slot 6. It is shown and hidden together with the recycler, but it uses GONE where the
     * recycler uses INVISIBLE.
     */
    public final AppCompatImageView pointImage;

    /**
     * Slot 7. It is VISIBLE while the header model's expanded flag is true and GONE otherwise.
     */
    public final ProgressBar progressBar;

    /**
     * Each click handler carries the id that _internalCallbackOnClick switches on. All four are
     * attached to their views only during a full rebind.
     */
    public final ClickHandler rewindClickListener;

    public final ClickHandler forwardClickListener;

    public final ClickHandler endClickListener;

    public final ClickHandler startClickListener;

    /**
     * mapBindings walks the view tree under view and fills a 9-slot array, which the private
     * constructor then unpacks by index.
     */
    public SmallPickerBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    /**
     * Slots 0, 4, 1, 2 and 5 go to the base class as root, image, label, closeButton and recycler,
     * and slots 3, 6 and 7 are kept here. Each tag is cleared once its view is captured. The
     * binding itself is stored on the root view under the dataBinding id, so it can be looked up
     * from that view.
     */
    private SmallPickerBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2], (RecyclerView) bindings[5]);
        root.setTag(null);
        image.setTag(null);
        label.setTag(null);
        closeButton.setTag(null);
        recycler.setTag(null);
        labelView = (AppCompatTextView) bindings[3];
        labelView.setTag(null);
        pointImage = (AppCompatImageView) bindings[6];
        pointImage.setTag(null);
        progressBar = (ProgressBar) bindings[7];
        progressBar.setTag(null);

        view.setTag(io.selvimex.inpreview.R.id.dataBinding, this);

        // These are created before invalidateAll, so the first executeBindings pass, which runs
        // with the full-rebind bit set, has them ready to attach.
        rewindClickListener = new ClickHandler(this, 1);
        forwardClickListener = new ClickHandler(this, 4);
        endClickListener = new ClickHandler(this, 3);
        startClickListener = new ClickHandler(this, 2);
        // Schedules the first full binding pass. Until it runs, no listener is attached and no
        // model value is shown.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the full-rebind bit left by invalidateAll, means executeBindings
        // still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits instead of ORing into them. Every mask that guards a
            // view update in executeBindings includes 0x20000, so the per-field bits would add
            // nothing.
            mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    /**
     * Each registration slot n created through updateRegistration maps to dirty bit 1 << n. Slot 0
     * is the header model itself, and slots 1 to 12 are the observables read from it in
     * executeBindings. Only fieldId 0 counts as a change; any other fieldId, or an unknown slot,
     * returns false and leaves the flags untouched. For example, a change in slot 11, the alpha
     * observable, sets 0x800, which belongs to the 0x20805 and 0x20801 masks that drive the
     * visibility and alpha of image and label.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            case 8 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12 : {
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Every branch reads footerModel at click time and does nothing when it is null, so clicks
     * that arrive before setFooterModel has run have no effect.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 4 come from the label and image listeners and both open the buckets. Id 2,
        // from the close button, scrolls to the start position, and id 3, from labelView (the
        // sheet's Done label), closes the sheet.
        switch (sourceId) {
            case 1 : {
                ScrollController modelClick = this.footerModel;
                boolean androidDatabindingViewDataBindingSafeUnboxLModelNonNull = (modelClick != null);
                if (androidDatabindingViewDataBindingSafeUnboxLModelNonNull) {

                    modelClick.getOpenBucketsAction().invoke();
                }
                break;
            }
            case 2 : {
                ScrollController modelClick = this.footerModel;
                boolean androidDatabindingViewDataBindingSafeUnboxLModelNonNull = (modelClick != null);
                if (androidDatabindingViewDataBindingSafeUnboxLModelNonNull) {

                    modelClick.getScrollToStartAction().invoke();
                }
                break;
            }
            case 3 : {
                ScrollController modelClick = this.footerModel;
                boolean androidDatabindingViewDataBindingSafeUnboxLModelNonNull = (modelClick != null);
                if (androidDatabindingViewDataBindingSafeUnboxLModelNonNull) {

                    modelClick.getCloseAction().invoke();
                }
                break;
            }
            case 4 : {
                ScrollController modelClick = this.footerModel;
                boolean androidDatabindingViewDataBindingSafeUnboxLModelNonNull = (modelClick != null);
                if (androidDatabindingViewDataBindingSafeUnboxLModelNonNull) {

                    modelClick.getOpenBucketsAction().invoke();
                }
                break;
            }
        }
    }

    /**
     * The model is registered in slot 0 before it is stored, so later whole-model notifications
     * set bit 0x1. That bit is part of each model-reading branch in the first block of
     * executeBindings, so nearly every header-derived value gets read again.
     */
    @Override
    public final void setHeaderModel(PickerViewModel HeaderModel) {
        updateRegistration(0, HeaderModel);
        this.headerModel = HeaderModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    /**
     * No mask in executeBindings tests 0x10000. The controller matters only to the click
     * callbacks, which read the field directly.
     */
    @Override
    public final void setFooterModel(ScrollController FooterModel) {
        this.footerModel = FooterModel;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * Bit 0x4000 reaches executeBindings through the 0x24003 mask, so a new adapter causes
     * setItems to run again with the current items.
     */
    @Override
    public final void setBannerModel(PickerAdapter BannerModel) {
        this.bannerModel = BannerModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(60);
        requestRebind();
    }

    /**
     * Bit 0x8000 feeds only the 0x28000 mask that swaps the recycler's scroll listener. It lies
     * outside 0x25fff, so in such a pass the header values fall back to their defaults, but no
     * view that depends on them is touched.
     */
    @Override
    public final void setHeaderDecoration(RecyclerView.OnScrollListener HeaderDecoration) {
        this.headerDecoration = HeaderDecoration;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    /**
     * Bit 0x2000 drives only the attachToRecyclerView call under mask 0x22000, and a null helper
     * is skipped there.
     */
    @Override
    public final void setLayoutManager(SnapHelper layoutManager) {
        this.layoutManager = layoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(62);
        requestRebind();
    }

    /**
     * The flags are copied and cleared under the lock, so changes that arrive while views are
     * being updated set fresh bits for the next pass instead of being lost. The model fields are
     * copied to locals so the whole pass sees one consistent set.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SnapHelper layoutManager = this.layoutManager;
        PickerViewModel headerModel = this.headerModel;
        PickerAdapter bannerModel = this.bannerModel;
        RecyclerView.OnScrollListener headerDecoration = this.headerDecoration;
        int idValue;
        boolean hasControlsAlpha;
        float controlsAlpha;
        float listAlpha;
        int scrollOffset;
        int scrollPosition;
        boolean endVisible;
        boolean hasListAlpha;
        String labelText;
        boolean loading;
        int progressVisibility;
        boolean startVisible;
        boolean enabled;
        int endTextRes;
        ObservableBoolean loadingObservable;
        ObservableFloat endAlphaObservable;
        ObservableArrayList items;
        float endAlpha;

        // Bits 0x40000 and above are never stored in mDirtyFlags. They are ORed into the local
        // copy to record branch results, such as a positive alpha or a shown header, that later
        // sections test.
        if ((dirtyFlags & 0x25fffL) != 0L) {
            // Items depend on the header model, on the list's own changes (slot 1) and on the
            // adapter bit 0x4000, because setItems below uses the list and the adapter together.
            if ((dirtyFlags & 0x24003L) != 0L) {
                if (headerModel != null) {
                    items = headerModel.getItems();
                } else {
                    items = null;
                }
                updateRegistration(1, items);
            } else {
                items = null;
            }
            if ((dirtyFlags & 0x20005L) != 0L) {
                if (headerModel != null) {
                    loadingObservable = headerModel.getExpanded();
                } else {
                    loadingObservable = null;
                }
                // Registering, even with a null observable, re-points slot 2, so a replaced header
                // model no longer reports through its old expanded field.
                updateRegistration(2, loadingObservable);
                if (loadingObservable != null) {
                    loading = loadingObservable.get();
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0x20005L) != 0L) {
                    if (loading) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Example: expanded true gives the progress bar VISIBLE, and false gives GONE.
                progressVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                progressVisibility = 0;
                loadingObservable = null;
                loading = false;
            }
            if ((dirtyFlags & 0x20009L) != 0L) {
                ObservableInt headerModelId;
                if (headerModel != null) {
                    headerModelId = headerModel.getSelectedPosition();
                } else {
                    headerModelId = null;
                }
                updateRegistration(3, headerModelId);
                if (headerModelId != null) {
                    idValue = headerModelId.get();
                } else {
                    idValue = 0;
                }
            } else {
                idValue = 0;
            }
            if ((dirtyFlags & 0x20011L) != 0L) {
                ObservableBoolean enabledObservable;
                if (headerModel != null) {
                    enabledObservable = headerModel.getEnabled();
                } else {
                    enabledObservable = null;
                }
                updateRegistration(4, enabledObservable);
                if (enabledObservable != null) {
                    enabled = enabledObservable.get();
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            // Mask 0x20125 also contains the expanded bit 0x4, because footer visibility later
            // combines showFooter with notLoading. It contains the scale bit 0x100 because that
            // visibility also requires a non-zero scale.
            if ((dirtyFlags & 0x20125L) != 0L) {
                ObservableBoolean endVisibleObservable;
                if (headerModel != null) {
                    endVisibleObservable = headerModel.getShowFooter();
                } else {
                    endVisibleObservable = null;
                }
                updateRegistration(5, endVisibleObservable);
                if (endVisibleObservable != null) {
                    endVisible = endVisibleObservable.get();
                } else {
                    endVisible = false;
                }
                if ((dirtyFlags & 0x20125L) != 0L) {
                    if (endVisible) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
            } else {
                endVisible = false;
            }
            // Mask 0x200c1 includes the counter slot bit 0x80, so a counter change re-evaluates
            // the close button's visibility even though the counter itself is read further down.
            if ((dirtyFlags & 0x200c1L) != 0L) {
                ObservableBoolean startVisibleObservable;
                if (headerModel != null) {
                    startVisibleObservable = headerModel.getShowHeader();
                } else {
                    startVisibleObservable = null;
                }
                updateRegistration(6, startVisibleObservable);
                if (startVisibleObservable != null) {
                    startVisible = startVisibleObservable.get();
                } else {
                    startVisible = false;
                }
                if ((dirtyFlags & 0x200c1L) != 0L) {
                    if (startVisible) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                startVisible = false;
            }
            if ((dirtyFlags & 0x20101L) != 0L) {
                if (headerModel != null) {
                    endAlphaObservable = headerModel.getScale();
                } else {
                    endAlphaObservable = null;
                }
                updateRegistration(8, endAlphaObservable);
                if (endAlphaObservable != null) {
                    endAlpha = endAlphaObservable.get();
                } else {
                    endAlpha = 0.0F;
                }
            } else {
                endAlphaObservable = null;
                endAlpha = 0.0F;
            }
            // The selected index and the item size come from plain getters, not observables, so
            // they refresh only when the header model is set or on a full rebind.
            if ((dirtyFlags & 0x20001L) != 0L && headerModel != null) {
                scrollPosition = headerModel.getSelectedIndex();
                scrollOffset = headerModel.getItemSizeRes();
            } else {
                scrollPosition = 0;
                scrollOffset = 0;
            }
            if ((dirtyFlags & 0x20201L) != 0L) {
                ObservableInt endTextResObservable;
                if (headerModel != null) {
                    endTextResObservable = headerModel.getLabelRes();
                } else {
                    endTextResObservable = null;
                }
                updateRegistration(9, endTextResObservable);
                if (endTextResObservable != null) {
                    endTextRes = endTextResObservable.get();
                } else {
                    endTextRes = 0;
                }
            } else {
                endTextRes = 0;
            }
            if ((dirtyFlags & 0x20401L) != 0L) {
                ObservableField labelTextObservable;
                if (headerModel != null) {
                    labelTextObservable = headerModel.getTitle();
                } else {
                    labelTextObservable = null;
                }
                updateRegistration(10, labelTextObservable);
                if (labelTextObservable != null) {
                    labelText = (String) labelTextObservable.get();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            if ((dirtyFlags & 0x20805L) != 0L) {
                ObservableFloat controlsAlphaObservable;
                if (headerModel != null) {
                    controlsAlphaObservable = headerModel.getAlpha();
                } else {
                    controlsAlphaObservable = null;
                }
                updateRegistration(11, controlsAlphaObservable);
                if (controlsAlphaObservable != null) {
                    controlsAlpha = controlsAlphaObservable.get();
                } else {
                    controlsAlpha = 0.0F;
                }
                // The controls may only be shown with a strictly positive alpha. Bit 0x80000
                // records that result so the expanded re-read below runs.
                hasControlsAlpha = controlsAlpha > 0.0F;
                if ((dirtyFlags & 0x20805L) != 0L) {
                    if (hasControlsAlpha) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                controlsAlpha = 0.0F;
                hasControlsAlpha = false;
            }
            if ((dirtyFlags & 0x21005L) != 0L) {
                ObservableFloat listAlphaObservable;
                if (headerModel != null) {
                    listAlphaObservable = headerModel.getIconScale();
                } else {
                    listAlphaObservable = null;
                }
                updateRegistration(12, listAlphaObservable);
                if (listAlphaObservable != null) {
                    listAlpha = listAlphaObservable.get();
                } else {
                    listAlpha = 0.0F;
                }
                // Same rule for the list: bit 0x200000 records a strictly positive icon scale.
                hasListAlpha = listAlpha > 0.0F;
                if ((dirtyFlags & 0x21005L) != 0L) {
                    if (hasListAlpha) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                listAlpha = 0.0F;
                hasListAlpha = false;
            }
        } else {
            scrollOffset = 0;
            controlsAlpha = 0.0F;
            labelText = null;
            listAlpha = 0.0F;
            scrollPosition = 0;
            endTextRes = 0;
            enabled = false;
            hasListAlpha = false;
            items = null;
            idValue = 0;
            endAlpha = 0.0F;
            loadingObservable = null;
            endVisible = false;
            startVisible = false;
            endAlphaObservable = null;
            loading = false;
            progressVisibility = 0;
            hasControlsAlpha = false;
        }

        boolean notLoading;
        // Runs when the controls, list or footer branch found a positive value and so needs
        // notLoading. If expanded was not dirty in this pass, the first block left
        // loadingObservable null and loading false, so the field is fetched and registered again
        // here. Without this, a change to alpha alone would always treat the picker as not
        // expanded.
        if ((dirtyFlags & 0x80280000L) != 0L) {
            if (headerModel != null) {
                loadingObservable = headerModel.getExpanded();
            }
            updateRegistration(2, loadingObservable);
            if (loadingObservable != null) {
                loading = loadingObservable.get();
            }
            if ((dirtyFlags & 0x20005L) != 0L) {
                if (loading) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
            notLoading = !loading;
        } else {
            notLoading = false;
        }

        boolean hasManyItems;
        // The counter is read and registered in slot 7 only while showHeader is true, which is the
        // case that set bit 0x20000000 above.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            ObservableInt itemCountObservable;
            if (headerModel != null) {
                itemCountObservable = headerModel.getCounterValue();
            } else {
                itemCountObservable = null;
            }
            updateRegistration(7, itemCountObservable);
            // Example: a counter of 3 gives true, while 2, 0 or a null observable give false.
            hasManyItems = (itemCountObservable != null ? itemCountObservable.get() : 0) > 2;
        } else {
            hasManyItems = false;
        }

        int controlsVisibility;
        if ((dirtyFlags & 0x20805L) != 0L) {
            // Example: alpha 0.5 with expanded false shows image and label. Alpha 0.5 with
            // expanded true, or alpha 0, hides them as INVISIBLE, which keeps their layout space.
            boolean showControls = hasControlsAlpha ? notLoading : false;
            if ((dirtyFlags & 0x20805L) != 0L) {
                dirtyFlags |= showControls ? 0x800000L : 0x400000L;
            }
            controlsVisibility = showControls ? View.VISIBLE : View.INVISIBLE;
        } else {
            controlsVisibility = 0;
        }

        int pointVisibility;
        int listVisibility;
        if ((dirtyFlags & 0x21005L) != 0L) {
            boolean showList = hasListAlpha ? notLoading : false;
            if ((dirtyFlags & 0x21005L) != 0L) {
                if (showList) {
                    dirtyFlags |= 0x2000000L | 0x800000000L;
                } else {
                    dirtyFlags |= 0x1000000L | 0x400000000L;
                }
            }
            // showList hides pointImage as GONE but the recycler as INVISIBLE, so the recycler
            // keeps its size while hidden.
            pointVisibility = showList ? View.VISIBLE : View.GONE;
            listVisibility = showList ? View.VISIBLE : View.INVISIBLE;
        } else {
            listVisibility = 0;
            pointVisibility = 0;
        }

        int startVisibility;
        if ((dirtyFlags & 0x200c1L) != 0L) {
            // Example: showHeader true with a counter of 3 makes the close button VISIBLE.
            // showHeader false, or a counter of 2, makes it GONE.
            if (!startVisible) {
                hasManyItems = false;
            }
            if ((dirtyFlags & 0x200c1L) != 0L) {
                dirtyFlags |= hasManyItems ? 0x200000000L : 0x100000000L;
            }
            startVisibility = hasManyItems ? View.VISIBLE : View.GONE;
        } else {
            startVisibility = 0;
        }

        boolean showEnd;
        if ((dirtyFlags & 0x20125L) != 0L) {
            // The footer label needs showFooter true and expanded false before its scale is even
            // considered.
            showEnd = endVisible ? notLoading : false;
            if ((dirtyFlags & 0x20125L) != 0L) {
                if (showEnd) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
        } else {
            showEnd = false;
        }

        boolean hasEndAlpha;
        // Scale is re-read only when showEnd is true. This covers passes where the scale bit was
        // not dirty and endAlpha was left at 0.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (headerModel != null) {
                endAlphaObservable = headerModel.getScale();
            }
            updateRegistration(8, endAlphaObservable);
            if (endAlphaObservable != null) {
                endAlpha = endAlphaObservable.get();
            }
            hasEndAlpha = endAlpha != 0.0F;
        } else {
            hasEndAlpha = false;
        }

        int endVisibility;
        if ((dirtyFlags & 0x20125L) != 0L) {
            if (!showEnd) {
                hasEndAlpha = false;
            }
            if ((dirtyFlags & 0x20125L) != 0L) {
                dirtyFlags |= hasEndAlpha ? 0x8000000L : 0x4000000L;
            }
            // Example: showFooter true, expanded false and scale 0.8 make labelView VISIBLE. A
            // scale of exactly 0, or expanded true, make it GONE.
            endVisibility = hasEndAlpha ? View.VISIBLE : View.GONE;
        } else {
            endVisibility = 0;
        }

        // One-time wiring that runs only on a full rebind. Click listeners and fixed-size mode are
        // not reapplied when individual fields change.
        if ((dirtyFlags & 0x20000L) != 0L) {
            image.setOnClickListener(forwardClickListener);
            label.setOnClickListener(rewindClickListener);
            closeButton.setOnClickListener(startClickListener);
            RecyclerViewExtensionsKt.enableFixedSize(recycler);
            labelView.setOnClickListener(endClickListener);
        }
        if ((dirtyFlags & 0x20805L) != 0L) {
            image.setVisibility(controlsVisibility);
            label.setVisibility(controlsVisibility);
        }
        // Alpha uses mask 0x20801, without the expanded bit 0x4, because the alpha value does not
        // depend on expanded while the visibility above does.
        if ((dirtyFlags & 0x20801L) != 0L) {
            ViewBindingAdapters.setAlpha(image, controlsAlpha);
            ViewBindingAdapters.setAlpha(label, controlsAlpha);
        }
        // The enabled flag sets both the enabled state and the clickability of all four clicked
        // views, and it is also passed to the recycler's layout setup.
        if ((dirtyFlags & 0x20011L) != 0L) {
            ViewBindingAdapters.setEnabled(image, enabled);
            ViewBindingAdapters.setClickable(image, enabled);
            ViewBindingAdapters.setEnabled(label, enabled);
            ViewBindingAdapters.setClickable(label, enabled);
            ViewBindingAdapters.setEnabled(closeButton, enabled);
            ViewBindingAdapters.setClickable(closeButton, enabled);
            RecyclerViewExtensionsKt.setLinearLayout(recycler, 0, enabled);
            ViewBindingAdapters.setEnabled(labelView, enabled);
            ViewBindingAdapters.setClickable(labelView, enabled);
        }
        if ((dirtyFlags & 0x20401L) != 0L) {
            label.setText(labelText);
        }
        if ((dirtyFlags & 0x200c1L) != 0L) {
            closeButton.setVisibility(startVisibility);
        }
        if ((dirtyFlags & 0x21005L) != 0L) {
            recycler.setVisibility(listVisibility);
            pointImage.setVisibility(pointVisibility);
        }
        // The recycler and pointImage share the icon scale as their alpha, and this is applied
        // even while they are hidden.
        if ((dirtyFlags & 0x21001L) != 0L) {
            ViewBindingAdapters.setAlpha(recycler, listAlpha);
            ViewBindingAdapters.setAlpha(pointImage, listAlpha);
        }
        if ((dirtyFlags & 0x28000L) != 0L) {
            RecyclerViewExtensionsKt.setScrollListener(recycler, headerDecoration);
        }
        // Scroll target and offset are posted together using the values from the plain getters
        // above, so they change only on a header model change or a full rebind.
        if ((dirtyFlags & 0x20001L) != 0L) {
            RecyclerViewExtensionsKt.postScrollTo(recycler, scrollPosition);
            RecyclerViewExtensionsKt.postOffset(recycler, scrollOffset);
        }
        // Items and adapter are passed in one call, so a change to either one re-submits both.
        if ((dirtyFlags & 0x24003L) != 0L) {
            RecyclerViewExtensionsKt.setItems(recycler, items, bannerModel, Boolean.FALSE, null);
        }
        // Snaps to the value of the selectedPosition observable, which is 0 when the model or the
        // observable is null.
        if ((dirtyFlags & 0x20009L) != 0L) {
            RecyclerViewExtensionsKt.setSmoothSnap(recycler, idValue, null, 25.0F);
        }
        if ((dirtyFlags & 0x22000L) != 0L) {
            if (layoutManager != null) layoutManager.attachToRecyclerView(recycler);
        }
        // The visibility combines showFooter, expanded and scale, so a change in any of the three
        // refreshes it.
        if ((dirtyFlags & 0x20125L) != 0L) {
            labelView.setVisibility(endVisibility);
        }
        if ((dirtyFlags & 0x20101L) != 0L) {
            ViewBindingAdapters.setAlpha(labelView, endAlpha);
        }
        // The text resource comes from labelRes and is 0 when the model or the observable is null.
        if ((dirtyFlags & 0x20201L) != 0L) {
            DiagnosticsHelperKt.setTextResource(labelView, endTextRes);
        }
        // Only the expanded flag and the header model affect the progress bar.
        if ((dirtyFlags & 0x20005L) != 0L) {
            progressBar.setVisibility(progressVisibility);
        }
    }

    /**
     * Returns false for every id and assigns nothing, so models can only be supplied through the
     * typed setters above.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
      return false;
    }
}
