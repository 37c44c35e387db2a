/*
 * Binds a PickerViewModel and several plain variables to a picker layout made of a header image
 * and label, a top grid list, a bottom list, a close button, start and end icons and a progress
 * bar. Each observed model field that changes reaches onFieldChange, which ORs one bit into
 * mDirtyFlags, and each variable setter ORs its own bit and requests a rebind. executeBindings
 * then takes and clears those flags under the lock, re-reads only the model fields whose bits are
 * set, combines them into visibilities, and writes only the views those bits affect. Clicks on
 * five views come back through onClick by ClickHandler id and drive the ScrollController held in
 * footerModel.
 */
package app.binding.smallpicker

import adapter.BaseAdapter
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.databinding.l_2
import androidx.databinding.s_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.e0_2
import app.events2.ViewBindingAdapters
import bindingadapters.setTextResource
import callback.ClickHandler
import indicator.bindIndicator
import io.selvimex.inpreview.R
import app.picker.NumberPickerAdapter
import picker.PickerAdapter
import recycler.addItemDecorationOnce
import recycler.enableFixedSize
import recycler.postOffset
import recycler.postScrollTo
import recycler.removeItemAnimator
import recycler.setGridLayout
import recycler.setItems
import recycler.setLinearLayout
import recycler.setSmoothSnap
import scroll.ScrollController
import textbinding.TextBinder
import app.picker3.PickerViewModel

/**
 * Receives the views found by mapBindings: array slots 0, 5, 1, 6, 3 and 7 go to the superclass as
 * container, image, label, top list, close button and bottom list, while slots 2, 4, 8 and 9 are
 * cast and kept by init here.
 */
class PickerItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ScreenListBinding(
    bindingComponent,
    view,
    bindings[0] as ConstraintLayout,
    bindings[5] as AppCompatImageView,
    bindings[1] as AppCompatTextView,
    bindings[6] as RecyclerView,
    bindings[3] as AppCompatImageView,
    bindings[7] as RecyclerView
), ClickHandler.ClickCallback {

    /**
     * mapBindings walks the view tree for 11 binding slots and also uses sViewsWithIds for views
     * that have an id but no binding tag; the resulting array is then cast by the private
     * constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds)
    )

    /**
     * Pending-update bits: bits 0x1 to 0x80000 match the localFieldId slots of the observed model
     * fields (slot N sets 1 shl N), 0x800 also marks a new model, 0x100000 to 0x2000000 come from
     * the other setters, and 0x4000000 asks for a full rebind. Starting at -1 makes
     * hasPendingBindings report true before init calls invalidateAll.
     */
    var mDirtyFlags: Long = -1L
    val mIconEnd: AppCompatImageView
    val mIconStart: AppCompatImageView
    val mLabel: AppCompatTextView
    val mProgress: ProgressBar
    /**
     * Each ClickHandler passes the id it was built with in init to onClick, and the digit in each
     * name equals that id.
     */
    val mCallback2: ClickHandler
    val mCallback1: ClickHandler
    val mCallback5: ClickHandler
    val mCallback4: ClickHandler
    val mCallback3: ClickHandler
    /**
     * True while any dirty bit is set; it locks on this, as every write to mDirtyFlags does.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * The flags are replaced rather than ORed, because most read and write blocks in
     * executeBindings test a mask that contains 0x4000000, so that single bit makes them run.
     */
    override fun invalidateAll() {
        // 0x4000000 marks every binding as dirty
        synchronized(this) { mDirtyFlags = 0x4000000 }
        requestRebind()
    }

    /**
     * localFieldId is the slot the observable was registered under with updateRegistration, so
     * slot 5 (label alpha) sets 0x20 and slot 13 (loading) sets 0x2000. Each helper returns true
     * only for fieldId 0, which reports the observable as a whole, so any other field id, or a
     * slot not listed, gives false and sets no bit.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeHeaderModelBottomSnapPosition(
                `object` as ObservableInt?,
                fieldId
            )
            1 -> return onChangeHeaderModelTopListMargin(
                `object` as ObservableInt?,
                fieldId
            )
            2 -> return onChangeHeaderModelIsActive(
                `object` as ObservableBoolean?,
                fieldId
            )
            3 -> return onChangeHeaderModelLabelEnabled(
                `object` as ObservableBoolean?,
                fieldId
            )
            4 -> return onChangeHeaderModelCloseButtonEnabled(
                `object` as ObservableBoolean?,
                fieldId
            )
            5 -> return onChangeHeaderModelLabelAlpha(
                `object` as ObservableFloat?,
                fieldId
            )
            6 -> return onChangeHeaderModelTopListAlpha(
                `object` as ObservableFloat?,
                fieldId
            )
            7 -> return onChangeHeaderModelLabelTextRes(
                `object` as ObservableInt?,
                fieldId
            )
            // Slots 8, 12 and 14 hold list observables; whatever changed in the list, only the one
            // dirty bit is set, and the list is handed over again in full during the next
            // executeBindings.
            8 -> return onChangeHeaderModelTopItems(
                `object` as s_2<*>?,
                fieldId
            )
            9 -> return onChangeHeaderModelHeaderAlpha(
                `object` as ObservableFloat?,
                fieldId
            )
            10 -> return onChangeHeaderModelBottomListAlpha(
                `object` as ObservableFloat?,
                fieldId
            )
            // Slot 11 is the model itself, registered by setHeaderModel; its bit 0x800 is part of
            // nearly every read mask in executeBindings, so a change on the model makes all of its
            // fields be read again.
            11 -> return onChangeHeaderModel(
                `object` as PickerViewModel?,
                fieldId
            )
            12 -> return onChangeHeaderModelBottomItems(
                `object` as s_2<*>?,
                fieldId
            )
            13 -> return onChangeHeaderModelIsLoading(
                `object` as ObservableBoolean?,
                fieldId
            )
            14 -> return onChangeHeaderModelSelectedIds(
                `object` as s_2<*>?,
                fieldId
            )
            15 -> return onChangeHeaderModelItemCount(
                `object` as ObservableInt?,
                fieldId
            )
            16 -> return onChangeHeaderModelIconStartEnabled(
                `object` as ObservableBoolean?,
                fieldId
            )
            17 -> return onChangeHeaderModelTitle(
                `object` as ObservableField<*>?,
                fieldId
            )
            18 -> return onChangeHeaderModelTopScrollPosition(
                `object` as ObservableInt?,
                fieldId
            )
            19 -> return onChangeHeaderModelIconStartHidden(
                `object` as ObservableBoolean?,
                fieldId
            )
        }
        // Slots outside 0 to 19 fall through to false and mark nothing dirty.
        return false
    }

    /**
     * Every onChange helper below has this shape: the observable argument is not read, only its
     * bit is set, and the new value is fetched later in executeBindings.
     */
    private fun onChangeHeaderModelBottomSnapPosition(headerModelBottomSnapPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelTopListMargin(headerModelTopListMargin: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelIsActive(headerModelIsActive: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelLabelEnabled(headerModelLabelEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelCloseButtonEnabled(headerModelCloseButtonEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelLabelAlpha(headerModelLabelAlpha: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelTopListAlpha(headerModelTopListAlpha: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelLabelTextRes(headerModelLabelTextRes: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelTopItems(headerModelTopItems: s_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelHeaderAlpha(headerModelHeaderAlpha: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelBottomListAlpha(headerModelBottomListAlpha: ObservableFloat?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModel(headerModel: PickerViewModel?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelBottomItems(headerModelBottomItems: s_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelIsLoading(headerModelIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelSelectedIds(headerModelSelectedIds: s_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelItemCount(headerModelItemCount: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelIconStartEnabled(headerModelIconStartEnabled: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelTitle(headerModelTitle: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelTopScrollPosition(headerModelTopScrollPosition: ObservableInt?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x40000L }
            return true
        }
        return false
    }

    private fun onChangeHeaderModelIconStartHidden(headerModelIconStartHidden: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) { mDirtyFlags = mDirtyFlags or 0x80000L }
            return true
        }
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during the run sets
     * fresh bits for a later pass instead of being lost. The work then runs in three stages: read
     * the model fields whose bits are set into locals, derive combined visibilities, and write to
     * views only for the masks that match. Higher bits such as 0x400000000 are only added to the
     * local copy, to carry a branch result from one stage to the next.
     */
    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // Each bound variable is read once here, and the whole pass uses these locals.
        val bannerModel = this.bannerModel
        val headerDecoration = this.headerDecoration
        val layoutManager = this.layoutManager
        val headerModel = this.headerModel
        val chipModel = this.chipModel
        val footerDecoration = this.footerDecoration
        // A local keeps its default (false, 0, 0f or null) when its bit is clear or the model is
        // null; with a null model the write blocks therefore apply these defaults, such as
        // visibility 0 and alpha 0.
        var closeButtonEnabled = false
        var headerShown = false
        var bottomShown = false
        var bottomSnapPosition = 0
        var notLoading = false
        var isLoading = false
        var labelTextRes = 0
        var headerAlpha = 0.0f
        var bottomScrollOffset = 0
        var bottomScrollPosition = 0
        var isActive = false
        var labelEnabled = false
        var topListAlpha = 0.0f
        var bottomItems: l_2<*>? = null
        var title: String? = null
        var iconStartEnabled = false
        var topScrollPosition = 0
        var topListFullyVisible = false
        var topListMargin = 0
        var progressVisibility = 0
        var topListVisibility = 0
        var topItems: l_2<*>? = null
        var isLoadingObservable: ObservableBoolean? = null
        var labelAlphaObservable: ObservableFloat? = null
        var labelAlpha = 0.0f
        var selectedIds: l_2<*>? = null
        var bottomListAlpha = 0.0f
        // 0x51fffff covers the field bits 0x1 to 0x80000, bannerModel 0x100000, chipModel
        // 0x1000000 and the full-rebind bit, so a change only to footerModel, a decoration or the
        // layout manager skips every model read.
        if ((dirtyFlags and 0x51fffffL) != 0L) {
            // Each read block tests its own field bit, plus 0x800 for a new model and 0x4000000
            // for a full rebind; here 0x4000801 = 0x4000000 | 0x800 | 0x1. updateRegistration
            // moves the slot's listener to the current observable and drops it when the model is
            // null.
            if ((dirtyFlags and 0x4000801L) != 0L) {
                val bottomSnapPositionObservable = headerModel?.bottomSnapPosition
                updateRegistration(0, bottomSnapPositionObservable)
                if (bottomSnapPositionObservable != null) {
                    bottomSnapPosition = bottomSnapPositionObservable.get()
                }
            }
            if ((dirtyFlags and 0x4000802L) != 0L) {
                val topListMarginObservable = headerModel?.topListMargin
                updateRegistration(1, topListMarginObservable)
                if (topListMarginObservable != null) {
                    topListMargin = topListMarginObservable.get()
                }
            }
            if ((dirtyFlags and 0x4000804L) != 0L) {
                val isActiveObservable = headerModel?.isActive
                updateRegistration(2, isActiveObservable)
                if (isActiveObservable != null) {
                    isActive = isActiveObservable.get()
                }
            }
            // This mask also holds loading (0x2000) and label alpha (0x20), because it is shared
            // with the later label-visibility step, which needs labelEnabled re-read whenever
            // either of those changes.
            if ((dirtyFlags and 0x4002828L) != 0L) {
                val labelEnabledObservable = headerModel?.labelEnabled
                updateRegistration(3, labelEnabledObservable)
                if (labelEnabledObservable != null) {
                    labelEnabled = labelEnabledObservable.get()
                }
                if ((dirtyFlags and 0x4002828L) != 0L) {
                    dirtyFlags = if (labelEnabled) dirtyFlags or 0x400000000L else dirtyFlags or 0x200000000L
                }
            }
            // The mask includes itemCount (0x8000); when closeButtonEnabled is true the branch bit
            // 0x1000000000000 is set, and only that bit makes the item count be read further down.
            if ((dirtyFlags and 0x4008810L) != 0L) {
                val closeButtonEnabledObservable = headerModel?.closeButtonEnabled
                updateRegistration(4, closeButtonEnabledObservable)
                if (closeButtonEnabledObservable != null) {
                    closeButtonEnabled = closeButtonEnabledObservable.get()
                }
                if ((dirtyFlags and 0x4008810L) != 0L) {
                    dirtyFlags = if (closeButtonEnabled) dirtyFlags or 0x1000000000000L else dirtyFlags or 0x800000000000L
                }
            }
            if ((dirtyFlags and 0x4000820L) != 0L) {
                labelAlphaObservable = headerModel?.labelAlpha
                updateRegistration(5, labelAlphaObservable)
                if (labelAlphaObservable != null) {
                    labelAlpha = labelAlphaObservable.get()
                }
            }
            if ((dirtyFlags and 0x4000840L) != 0L) {
                val topListAlphaObservable = headerModel?.topListAlpha
                updateRegistration(6, topListAlphaObservable)
                if (topListAlphaObservable != null) {
                    topListAlpha = topListAlphaObservable.get()
                }
                // Only an alpha of exactly 1.0 counts as fully visible, so 0.99 gives false.
                topListFullyVisible = topListAlpha == 1.0f
            }
            if ((dirtyFlags and 0x4000880L) != 0L) {
                val labelTextResObservable = headerModel?.labelTextRes
                updateRegistration(7, labelTextResObservable)
                if (labelTextResObservable != null) {
                    labelTextRes = labelTextResObservable.get()
                }
            }
            // These two are plain properties, not observables, so they are refreshed only when the
            // model is replaced or on a full rebind, and a change to them alone never triggers a
            // rebind.
            if ((dirtyFlags and 0x4000800L) != 0L && headerModel != null) {
                bottomScrollOffset = headerModel.bottomScrollOffset
                bottomScrollPosition = headerModel.bottomScrollPosition
            }
            // 0x5000900 includes chipModel (0x1000000), because setItems below receives the top
            // list together with that adapter and must run again when either one changes.
            if ((dirtyFlags and 0x5000900L) != 0L) {
                topItems = headerModel?.topItems
                updateRegistration(8, topItems)
            }
            if ((dirtyFlags and 0x4002a00L) != 0L) {
                val headerAlphaObservable = headerModel?.headerAlpha
                updateRegistration(9, headerAlphaObservable)
                if (headerAlphaObservable != null) {
                    headerAlpha = headerAlphaObservable.get()
                }
                // Any header alpha above zero counts as shown; the header views still stay hidden
                // while loading, which is resolved in the header-visibility step.
                headerShown = headerAlpha > 0.0f
                if ((dirtyFlags and 0x4002a00L) != 0L) {
                    dirtyFlags = if (headerShown) dirtyFlags or 0x10000000000L else dirtyFlags or 0x8000000000L
                }
            }
            if ((dirtyFlags and 0x4002c00L) != 0L) {
                val bottomListAlphaObservable = headerModel?.bottomListAlpha
                updateRegistration(10, bottomListAlphaObservable)
                if (bottomListAlphaObservable != null) {
                    bottomListAlpha = bottomListAlphaObservable.get()
                }
                // The bottom list counts as shown for any alpha above zero; the mask also holds
                // loading (0x2000) because the final bottom visibility depends on both.
                bottomShown = bottomListAlpha > 0.0f
                if ((dirtyFlags and 0x4002c00L) != 0L) {
                    dirtyFlags = if (bottomShown) dirtyFlags or 0x10000000L else dirtyFlags or 0x8000000L
                }
            }
            // 0x4101800 includes bannerModel (0x100000), the adapter passed to setItems with the
            // bottom list.
            if ((dirtyFlags and 0x4101800L) != 0L) {
                bottomItems = headerModel?.bottomItems
                updateRegistration(12, bottomItems)
            }
            if ((dirtyFlags and 0x4002800L) != 0L) {
                isLoadingObservable = headerModel?.isLoading
                updateRegistration(13, isLoadingObservable)
                if (isLoadingObservable != null) {
                    isLoading = isLoadingObservable.get()
                }
                if ((dirtyFlags and 0x4002800L) != 0L) {
                    dirtyFlags = if (isLoading) dirtyFlags or 0x40000000000000L else dirtyFlags or 0x20000000000000L
                }
                notLoading = !isLoading
                // While loading, the progress bar is VISIBLE (0) and the top list INVISIBLE (4),
                // so the list keeps its space. When idle, the progress bar is GONE (8) and the
                // list is VISIBLE.
                progressVisibility = if (isLoading) 0 else 8
                if ((dirtyFlags and 0x4002800L) != 0L) {
                    dirtyFlags = if (notLoading) dirtyFlags or 0x10000000000000L else dirtyFlags or 0x8000000000000L
                }
                topListVisibility = if (!notLoading) 4 else 0
            }
            // The list is only captured and registered here; it is copied into the top adapter in
            // the write stage.
            if ((dirtyFlags and 0x4004800L) != 0L) {
                selectedIds = headerModel?.selectedIds
                updateRegistration(14, selectedIds)
            }
            // The mask includes iconStartHidden (0x80000); when the icon is enabled the branch bit
            // 0x100000000 is set, and only that bit makes the hidden flag be read below.
            if ((dirtyFlags and 0x4090800L) != 0L) {
                val iconStartEnabledObservable = headerModel?.iconStartEnabled
                updateRegistration(16, iconStartEnabledObservable)
                if (iconStartEnabledObservable != null) {
                    iconStartEnabled = iconStartEnabledObservable.get()
                }
                if ((dirtyFlags and 0x4090800L) != 0L) {
                    dirtyFlags = if (iconStartEnabled) dirtyFlags or 0x100000000L else dirtyFlags or 0x80000000L
                }
            }
            if ((dirtyFlags and 0x4020800L) != 0L) {
                val titleObservable = headerModel?.title
                updateRegistration(17, titleObservable)
                if (titleObservable != null) {
                    title = titleObservable.get()
                }
            }
            if ((dirtyFlags and 0x4040800L) != 0L) {
                val topScrollPositionObservable = headerModel?.topScrollPosition
                updateRegistration(18, topScrollPositionObservable)
                if (topScrollPositionObservable != null) {
                    topScrollPosition = topScrollPositionObservable.get()
                }
            }
        }
        // The loading state is also needed by the header, bottom list and label visibilities
        if ((dirtyFlags and 0x10410000000L) != 0L) {
            // Runs when a branch bit from above shows that the header was found shown
            // (0x10000000000), the label enabled (0x400000000) or the bottom list shown
            // (0x10000000). The loading state is read again here, so it is available even when its
            // own bit was not dirty.
            if (headerModel != null) {
                isLoadingObservable = headerModel.isLoading
            }
            updateRegistration(13, isLoadingObservable)
            if (isLoadingObservable != null) {
                isLoading = isLoadingObservable.get()
            }
            if ((dirtyFlags and 0x4002800L) != 0L) {
                dirtyFlags = if (!isLoading) dirtyFlags or 0x20000000000000L else dirtyFlags or 0x40000000000000L
            }
            notLoading = !isLoading
            if ((dirtyFlags and 0x4002800L) != 0L) {
                dirtyFlags = if (!notLoading) dirtyFlags or 0x8000000000000L else dirtyFlags or 0x10000000000000L
            }
        }
        var hasSeveralItems = false
        if ((dirtyFlags and 0x1000000000000L) != 0L) {
            val itemCountObservable = headerModel?.itemCount
            updateRegistration(15, itemCountObservable)
            // True only for counts of 3 or more; a null observable counts as 0, so the answer is
            // false.
            hasSeveralItems = (itemCountObservable?.get() ?: 0) > 2
        }
        var iconStartShown = false
        if ((dirtyFlags and 0x100000000L) != 0L) {
            val iconStartHiddenObservable = headerModel?.iconStartHidden
            updateRegistration(19, iconStartHiddenObservable)
            // The hidden flag is read only for an enabled icon, and a missing observable counts as
            // not hidden.
            iconStartShown = !(iconStartHiddenObservable?.get() ?: false)
        }
        var bottomListVisibility = 0
        var iconEndVisibility = 0
        if ((dirtyFlags and 0x4002c00L) != 0L) {
            // The bottom list and end icon show only when the bottom alpha is above zero and
            // nothing is loading. For example, alpha 0.5 while loading gives INVISIBLE (4) for the
            // list and GONE (8) for the icon.
            val bottomListShown = if (bottomShown) notLoading else false
            if ((dirtyFlags and 0x4002c00L) != 0L) {
                dirtyFlags = if (bottomListShown) {
                    dirtyFlags or 0x4000000000L or 0x40000000000L
                } else {
                    dirtyFlags or 0x2000000000L or 0x20000000000L
                }
            }
            bottomListVisibility = if (bottomListShown) 0 else 4
            iconEndVisibility = if (bottomListShown) 0 else 8
        }
        var iconStartVisibility = 0
        if ((dirtyFlags and 0x4090800L) != 0L) {
            // The start icon is VISIBLE only when it is enabled and not hidden, so a disabled icon
            // is GONE (8) whatever the hidden flag says.
            if (!iconStartEnabled) {
                iconStartShown = false
            }
            if ((dirtyFlags and 0x4090800L) != 0L) {
                dirtyFlags = if (iconStartShown) dirtyFlags or 0x400000000000L else dirtyFlags or 0x200000000000L
            }
            iconStartVisibility = if (!iconStartShown) 8 else 0
        }
        var labelShown = false
        if ((dirtyFlags and 0x4002828L) != 0L) {
            // The label can show only when it is enabled and nothing is loading; its alpha is
            // checked next.
            labelShown = if (labelEnabled) notLoading else false
            if ((dirtyFlags and 0x4002828L) != 0L) {
                dirtyFlags = if (labelShown) dirtyFlags or 0x4000000000000L else dirtyFlags or 0x2000000000000L
            }
        }
        var headerVisibility = 0
        if ((dirtyFlags and 0x4002a00L) != 0L) {
            // notLoading is reused here to mean header shown and not loading, and nothing after
            // this step reads its old meaning. For example, a header alpha of 0 makes the image
            // and label INVISIBLE (4) even when idle.
            if (!headerShown) {
                notLoading = false
            }
            if ((dirtyFlags and 0x4002a00L) != 0L) {
                dirtyFlags = if (notLoading) dirtyFlags or 0x40000000L else dirtyFlags or 0x20000000L
            }
            headerVisibility = if (notLoading) 0 else 4
        }
        var closeButtonVisibility = 0
        if ((dirtyFlags and 0x4008810L) != 0L) {
            // The close button is VISIBLE only when it is enabled and the item count is above 2;
            // otherwise it is GONE (8).
            if (!closeButtonEnabled) {
                hasSeveralItems = false
            }
            if ((dirtyFlags and 0x4008810L) != 0L) {
                dirtyFlags = if (hasSeveralItems) dirtyFlags or 0x1000000000L else dirtyFlags or 0x800000000L
            }
            closeButtonVisibility = if (hasSeveralItems) 0 else 8
        }
        var labelAlphaNonZero = false
        // The branch bit 0x4000000000000 is set only when labelShown is true, so the label alpha
        // is re-read just for a label that may become visible.
        if ((dirtyFlags and 0x4000000000000L) != 0L) {
            if (headerModel != null) {
                labelAlphaObservable = headerModel.labelAlpha
            }
            updateRegistration(5, labelAlphaObservable)
            if (labelAlphaObservable != null) {
                labelAlpha = labelAlphaObservable.get()
            }
            // Any alpha other than exactly 0 counts as non-zero, so 0.01 still shows the label.
            labelAlphaNonZero = labelAlpha != 0.0f
        }
        var labelVisibility = 0
        // The label is VISIBLE only when it is enabled, nothing is loading and its alpha is
        // non-zero. For example, enabled and idle but with alpha 0 gives GONE (8).
        if ((dirtyFlags and 0x4002828L) != 0L) {
            if (!labelShown) {
                labelAlphaNonZero = false
            }
            if ((dirtyFlags and 0x4002828L) != 0L) {
                dirtyFlags = if (labelAlphaNonZero) dirtyFlags or 0x100000000000L else dirtyFlags or 0x80000000000L
            }
            labelVisibility = if (labelAlphaNonZero) 0 else 8
        }

        // Setup that does not depend on model data runs only on a full rebind: the click
        // listeners, the top list's animator, fixed size and grid layout, and the bottom list's
        // fixed size.
        if ((dirtyFlags and 0x4000000L) != 0L) {
            this.image.setOnClickListener(this.mCallback5)
            this.label.setOnClickListener(this.mCallback1)
            this.recyclerTop.removeItemAnimator()
            this.recyclerTop.enableFixedSize()
            this.recyclerTop.setGridLayout(1, 4)
            this.closeButton.setOnClickListener(this.mCallback3)
            this.recyclerBottom.enableFixedSize()
            this.mIconStart.setOnClickListener(this.mCallback2)
            this.mLabel.setOnClickListener(this.mCallback4)
        }
        if ((dirtyFlags and 0x4002a00L) != 0L) {
            this.image.visibility = headerVisibility
            this.label.visibility = headerVisibility
        }
        if ((dirtyFlags and 0x4000a00L) != 0L) {
            ViewBindingAdapters.setAlpha(this.image, headerAlpha)
            ViewBindingAdapters.setAlpha(this.label, headerAlpha)
        }
        // isActive sets both the enabled and selected state of five views, and is also passed to
        // the bottom list's setLinearLayout.
        if ((dirtyFlags and 0x4000804L) != 0L) {
            ViewBindingAdapters.setEnabled(this.image, isActive)
            ViewBindingAdapters.setSelected(this.image, isActive)
            ViewBindingAdapters.setEnabled(this.label, isActive)
            ViewBindingAdapters.setSelected(this.label, isActive)
            ViewBindingAdapters.setEnabled(this.closeButton, isActive)
            ViewBindingAdapters.setSelected(this.closeButton, isActive)
            this.recyclerBottom.setLinearLayout(0, isActive)
            ViewBindingAdapters.setEnabled(this.mIconStart, isActive)
            ViewBindingAdapters.setSelected(this.mIconStart, isActive)
            ViewBindingAdapters.setEnabled(this.mLabel, isActive)
            ViewBindingAdapters.setSelected(this.mLabel, isActive)
        }
        if ((dirtyFlags and 0x4020800L) != 0L) {
            TextBinder.setText(this.label, title)
        }
        // Both visibilities come from the loading block, so they share its mask.
        if ((dirtyFlags and 0x4002800L) != 0L) {
            this.recyclerTop.visibility = topListVisibility
            this.mProgress.visibility = progressVisibility
        }
        // The fully-visible flag reaches the adapter only when the top list has an adapter that is
        // a BaseAdapter; with any other adapter, or none, only the alpha is applied.
        if ((dirtyFlags and 0x4000840L) != 0L) {
            val adapter = this.recyclerTop.adapter
            if (adapter != null) {
                val baseAdapter = if (adapter is BaseAdapter) adapter else null
                if (baseAdapter != null) {
                    baseAdapter.isFullyVisible = topListFullyVisible
                }
            }
            ViewBindingAdapters.setAlpha(this.recyclerTop, topListAlpha)
        }
        // Runs when footerDecoration is set or on a full rebind.
        if ((dirtyFlags and 0x6000000L) != 0L) {
            this.recyclerTop.addItemDecorationOnce(footerDecoration)
        }
        if ((dirtyFlags and 0x4040800L) != 0L) {
            this.recyclerTop.postScrollTo(topScrollPosition)
        }
        // Copies the model's selected ids into the adapter's own collection: it is cleared first,
        // so ids removed from the model disappear, and a null list leaves it empty.
        if ((dirtyFlags and 0x4004800L) != 0L) {
            val selected = selectedIds
            val adapter = this.recyclerTop.adapter
            val baseAdapter = if (adapter is BaseAdapter) adapter else null
            if (baseAdapter != null) {
                val ids = baseAdapter.selectedIds
                ids.clear()
                if (selected != null) ids.addAll(selected)
            }
        }
        if ((dirtyFlags and 0x5000900L) != 0L) {
            // The top list and chipModel are passed together, matching the mask that re-reads
            // topItems.
            this.recyclerTop.setItems(topItems, chipModel, false, null)
        }
        if ((dirtyFlags and 0x4000802L) != 0L) {
            // Only the top margin changes, the other margins are written back unchanged
            val view: View = this.recyclerTop
            val topMargin: Int? = topListMargin
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.marginEnd = params.marginEnd
            params.marginStart = params.marginStart
            // topListMargin is always a plain Int here, so the fallback is not reached, and a null
            // model writes a top margin of 0.
            params.topMargin = topMargin ?: params.topMargin
            params.bottomMargin = params.bottomMargin
            // Assigning layoutParams again makes the view request a new layout, so the new margin
            // takes effect.
            view.layoutParams = params
        }
        if ((dirtyFlags and 0x4008810L) != 0L) {
            this.closeButton.visibility = closeButtonVisibility
        }
        if ((dirtyFlags and 0x4002c00L) != 0L) {
            this.recyclerBottom.visibility = bottomListVisibility
            this.mIconEnd.visibility = iconEndVisibility
        }
        if ((dirtyFlags and 0x4000c00L) != 0L) {
            ViewBindingAdapters.setAlpha(this.recyclerBottom, bottomListAlpha)
            ViewBindingAdapters.setAlpha(this.mIconEnd, bottomListAlpha)
        }
        if ((dirtyFlags and 0x4200000L) != 0L) {
            this.recyclerBottom.addItemDecorationOnce(headerDecoration)
        }
        // The scroll position is applied before the offset, and both come only from the plain
        // model properties read above.
        if ((dirtyFlags and 0x4000800L) != 0L) {
            this.recyclerBottom.postScrollTo(bottomScrollPosition)
            this.recyclerBottom.postOffset(bottomScrollOffset)
        }
        if ((dirtyFlags and 0x4101800L) != 0L) {
            this.recyclerBottom.setItems(bottomItems, bannerModel, false, null)
        }
        if ((dirtyFlags and 0x4000801L) != 0L) {
            this.recyclerBottom.setSmoothSnap(bottomSnapPosition, null, 25.0f)
        }
        // Runs when the layout manager is set or on a full rebind.
        if ((dirtyFlags and 0x4800000L) != 0L) {
            this.recyclerBottom.bindIndicator(layoutManager, null)
        }
        if ((dirtyFlags and 0x4090800L) != 0L) {
            this.mIconStart.visibility = iconStartVisibility
        }
        if ((dirtyFlags and 0x4002828L) != 0L) {
            this.mLabel.visibility = labelVisibility
        }
        if ((dirtyFlags and 0x4000820L) != 0L) {
            ViewBindingAdapters.setAlpha(this.mLabel, labelAlpha)
        }
        if ((dirtyFlags and 0x4000880L) != 0L) {
            this.mLabel.setTextResource(labelTextRes)
        }
    }

    // sourceId is the id each ClickHandler was created with in init
    override fun onClick(sourceId: Int, view: View?) {
        // Ids 1 and 5 (outer label and image) toggle the controller. Ids 2, 3 and 4 (start icon,
        // close button and inner label) call animateTo with the top, middle or bottom position and
        // 300L. If footerModel is null, every click does nothing.
        when (sourceId) {
            1 -> {
                val footerModel = this.footerModel
                if (footerModel != null) footerModel.toggle()
            }
            2 -> {
                val footerModel = this.footerModel
                if (footerModel != null) footerModel.animateTo(
                    footerModel.topPosition(),
                    300L
                )
            }
            3 -> {
                val footerModel = this.footerModel
                if (footerModel != null) footerModel.animateTo(
                    footerModel.middlePosition(),
                    300L
                )
            }
            4 -> {
                val footerModel = this.footerModel
                if (footerModel != null) footerModel.animateTo(
                    footerModel.bottomPosition(),
                    300L
                )
            }
            5 -> {
                val footerModel = this.footerModel
                if (footerModel != null) footerModel.toggle()
            }
        }
    }

    /**
     * Each setter stores its value, ORs its own dirty bit, notifies observers with the binding's
     * property id, then requests a rebind. chipModel's bit 0x1000000 makes the top list run
     * setItems again.
     */
    override fun setChipModel(chipModel: NumberPickerAdapter?) {
        this.chipModel = chipModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1000000L }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun setFooterDecoration(footerDecoration: RecyclerView.s_2?) {
        this.footerDecoration = footerDecoration
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2000000L }
        notifyPropertyChanged(13)
        requestRebind()
    }

    /**
     * The model is registered in slot 11 before it is stored, so later changes on the model itself
     * set 0x800; passing null drops that listener, and the next pass writes defaults to the views.
     */
    override fun setHeaderModel(headerModel: PickerViewModel?) {
        updateRegistration(11, headerModel)
        this.headerModel = headerModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800L }
        notifyPropertyChanged(33)
        requestRebind()
    }

    /**
     * Bit 0x400000 is in none of executeBindings' masks; footerModel is only read by onClick when
     * a click happens.
     */
    override fun setFooterModel(footerModel: ScrollController?) {
        this.footerModel = footerModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x400000L }
        notifyPropertyChanged(34)
        requestRebind()
    }

    override fun setBannerModel(bannerModel: PickerAdapter?) {
        this.bannerModel = bannerModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x100000L }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setHeaderDecoration(headerDecoration: RecyclerView.s_2?) {
        this.headerDecoration = headerDecoration
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x200000L }
        notifyPropertyChanged(61)
        requestRebind()
    }

    override fun setLayoutManager(layoutManager: e0_2?) {
        this.layoutManager = layoutManager
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x800000L }
        notifyPropertyChanged(62)
        requestRebind()
    }

    companion object {
        /**
         * Maps R.id.layout_picker_container_draggable_point_iv to binding slot 10 so mapBindings
         * finds that view by its id; slot 10 is not read anywhere in this class.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.layout_picker_container_draggable_point_iv, 10)
        }
    }

    /**
     * Clears the tags mapBindings used to find each view, keeps the four views held only by this
     * class, and creates the five click handlers. invalidateAll must stay last: the full-rebind
     * pass it schedules attaches those handlers as listeners.
     */
    init {
        container.setTag(null)
        image.setTag(null)
        label.setTag(null)
        recyclerTop.setTag(null)
        closeButton.setTag(null)
        recyclerBottom.setTag(null)
        this.mIconStart = bindings[2] as AppCompatImageView
        mIconStart.setTag(null)
        this.mLabel = bindings[4] as AppCompatTextView
        mLabel.setTag(null)
        this.mIconEnd = bindings[8] as AppCompatImageView
        mIconEnd.setTag(null)
        this.mProgress = bindings[9] as ProgressBar
        mProgress.setTag(null)
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be
        // looked up from its view.
        view.setTag(R.id.dataBinding, this)
        mCallback2 = ClickHandler(this, 2)
        mCallback1 = ClickHandler(this, 1)
        mCallback5 = ClickHandler(this, 5)
        mCallback4 = ClickHandler(this, 4)
        mCallback3 = ClickHandler(this, 3)
        invalidateAll()
    }
}
