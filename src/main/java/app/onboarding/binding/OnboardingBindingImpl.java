/*
 * Concrete onboarding screen binding that drives a RecyclerView from a PageState. It observes the
 * state's pinned position and item list, scrolls to the pinned position, feeds the items and the
 * header adapter to the list, and installs the scroll listener and snap helper. Each setter and
 * each observed change sets one bit in mDirtyFlags and requests a rebind. executeBindings() then
 * takes and clears the bits under the lock and tests masks so that only the affected steps run.
 * Bit 0x80, set by invalidateAll(), covers the title click listener and the list layout.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.animation.RecyclerViewExtensionsKt;

import io.selvimex.inpreview.R;

import ui.debounce.DebouncedClickListener;

public final class OnboardingBindingImpl extends OnboardingBinding implements DebouncedClickListener.ActionHost {

    /**
     * Bits: 0x1 pinned position changed, 0x2 item list changed, 0x4 pageState, 0x8 navState, 0x10
     * layoutManager, 0x20 adapter, 0x40 header, 0x80 full rebind. -1 keeps all bits set until the
     * constructor's invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public final DebouncedClickListener clickHandler;

    /**
     * Maps the guideline's view id to slot 3 so that mapBindings finds it by id; no field keeps
     * it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.fragment_onboarding_rv_bottom_guideline, 3);
    }

    public OnboardingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    private OnboardingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the list and 2 the title.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (RecyclerView) bindings[1]);

        this.title.setTag(null);
        this.list.setTag(null);
        ConstraintLayout root_ = (ConstraintLayout) bindings[0];
        root_.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new DebouncedClickListener(this);
        // Marks a full rebind, so the first executeBindings() sets the click listener and layout
        // and binds all values.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. No pending bit is lost, because every mask in
            // executeBindings() includes 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebind = false;
        // The local field ids match the updateRegistration calls: 0 for the pinned position, 1 for
        // the item list and 2 for the page state. Only fieldId 0 sets a bit; any other id returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 : {
                ObservableInt pinnedPosition = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        rebind = true;
                    }
                }
                break;
            }
            case 1 : {
                ObservableList items = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                        rebind = true;
                    }
                }
                break;
            }
            case 2 : {
                app.onboarding.viewmodel.PageState state = (app.onboarding.viewmodel.PageState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                        rebind = true;
                    }
                }
                break;
            }
        }
        return rebind;
    }

    @Override
    public final void setHeader(@Nullable app.onboarding.ui.OnboardingAdapter Header) {
        this.header = Header;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public final void setPageState(@Nullable app.onboarding.viewmodel.PageState PageState) {
        // Registers the new state under slot 2 before storing it, so later notifications from that
        // object reach onFieldChange.
        updateRegistration(2, PageState);
        this.pageState = PageState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public final void setNavState(@Nullable app.carousel.viewmodel.ScrollController NavState) {
        this.navState = NavState;
        synchronized (this) {
            // No mask in executeBindings() contains 0x8, so this bit requests a rebind but changes
            // no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public final void setAdapter(@Nullable RecyclerView.OnScrollListener Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public final void setLayoutManager(@Nullable SnapHelper LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.onboarding.viewmodel.PageState pageState = this.pageState;
        ObservableList pageStateItems = null;
        final SnapHelper layoutManager = this.layoutManager;
        final RecyclerView.OnScrollListener adapter = this.adapter;
        app.onboarding.ui.OnboardingAdapter header = this.header;
        ObservableInt pageStatePinnedPosition2 = null;
        int pageStatePinnedPosition1 = 0;

        // For example, setPageState() alone leaves 0x4, which matches both 0x85 and 0xc6, so the
        // pinned position and items are re-read and re-registered. A pinned-position change alone
        // (0x1) matches only 0x85 and just scrolls. A header change alone (0x40) matches only
        // 0xc6.
        if (((dirtyFlags & 0xc7L) != 0)) {

            if (((dirtyFlags & 0x85L) != 0)) {

                    if (pageState != null) {
                        // read pageState.pinnedPosition
                        pageStatePinnedPosition2 = pageState.pinnedPosition;
                    }
                    // Re-registering on each pass keeps slot 0 observing the current state's
                    // ObservableInt.
                    updateRegistration(0, pageStatePinnedPosition2);

                if (pageStatePinnedPosition2 != null) {
                    // read pageState.pinnedPosition.get()
                    pageStatePinnedPosition1 = pageStatePinnedPosition2.get();
                }
            }
            if (((dirtyFlags & 0xc6L) != 0)) {

                    if (pageState != null) {
                        // read pageState.items
                        pageStateItems = pageState.items;
                    }
                    updateRegistration(1, pageStateItems);

            }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.title.setOnClickListener(this.clickHandler);
            // Runs only on a full rebind, so the click handler and the layout are set once per
            // invalidateAll(), not on every data change.
            RecyclerViewExtensionsKt.setLinearLayout(this.list, 0, null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // Reruns when the adapter variable changes; a null value is passed through as is.
            RecyclerViewExtensionsKt.setScrollListener(this.list, adapter);
        }
        // With a null pageState or pinnedPosition the value stays 0, so 0 is passed to smoothScrollToPosition instead
        // of being skipped.
        if ((dirtyFlags & 0x85L) != 0) {
            // -1 means no position to move to
            if (pageStatePinnedPosition1 != -1) {
                this.list.smoothScrollToPosition(pageStatePinnedPosition1);
            }
        }
        if ((dirtyFlags & 0xc6L) != 0) {
            // pageStateItems is null when pageState is null, and it is still passed on together
            // with the header.
            RecyclerViewExtensionsKt.setItems(this.list, pageStateItems, header, null, null);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // A null helper is skipped, so any helper attached earlier stays on the list.
            if (layoutManager != null) {
                layoutManager.attachToRecyclerView(this.list);
            }
        }
    }
}
