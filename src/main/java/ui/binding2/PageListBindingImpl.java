/*
 * Binds the hidden photos form to a page holding a photo grid, a title and action views, and shows
 * either the grid or the empty-state views depending on how many photos the form holds. Besides
 * the setters, both the form and its photo list are observed. onFieldChange turns their change
 * events into dirty bits: 1 for the form and 2 for the list. executeBindings re-registers the list
 * on each pass. Taps on primaryIcon and actionText reach the ScrollController, routed by index.
 */
package ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import app.animation.RecyclerViewExtensionsKt;
import app.gallery3.GalleryAdapter;
import io.selvimex.inpreview.R;
import hiddenform.HiddenPhotosForm;
import controllers.ScrollController;
import ui.itemclick.IndexedClickListener;

public final class PageListBindingImpl extends PageListBinding implements IndexedClickListener.Callback {
    /**
     * invalidateAll in the constructor replaces this with 16 before any pass runs.
     */
    public long pendingDirtyFlags = -1;
    /**
     * Indexes 1 and 2 tell onItemClick which of the two views was tapped.
     */
    public final IndexedClickListener firstCallback;
    public final IndexedClickListener secondCallback;

    public PageListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private PageListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] to bindings[5] follow the order of the base constructor's parameters;
        // bindings[0] is the layout root and is used here only to clear its tag.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[5]);
        this.primaryIcon.setTag(null);
        this.secondaryIcon.setTag(null);
        this.titleText.setTag(null);
        this.itemList.setTag(null);
        this.actionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.firstCallback = new IndexedClickListener(this, 1);
        this.secondCallback = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the form registered in setItem and id 1 is the list registered in
        // executeBindings. Only fieldId 0 events set a bit; anything else returns false and leaves
        // the flags unchanged.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableList items = (ObservableList) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.pendingDirtyFlags |= 2;
            }
            return true;
        }
        HiddenPhotosForm itemViewModel = (HiddenPhotosForm) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variables are set through their setters only.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        int itemListHeight;
        int secondaryIconVisibility;
        int actionTextHeight;
        synchronized (this) {
            dirtyFlags = this.pendingDirtyFlags;
            this.pendingDirtyFlags = 0;
        }
        HiddenPhotosForm viewModel = this.item;
        GalleryAdapter galleryAdapter = this.pageState;
        ObservableList items = null;
        // 27 is 16|8|2|1: a new or changed form, a list change, a new adapter or a full refresh.
        // The presenter's bit 4 is left out.
        if ((27 & dirtyFlags) != 0) {
            if (viewModel != null) {
                items = viewModel.getPhotos();
            }
            // Moves the list observer to the form's current list, or drops it when there is none,
            // so edits to an older list no longer set bit 2.
            updateRegistration(1, items);
            // 19 is 16|2|1, so the visibilities depend only on the form and its list, not on the
            // adapter.
            if ((19 & dirtyFlags) != 0) {
                // A null list counts as empty.
                int size = items != null ? items.size() : 0;
                boolean z = size > 0;
                boolean z2 = size == 0;
                if ((19 & dirtyFlags) != 0) {
                    if (z) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((19 & dirtyFlags) != 0) {
                    if (z2) {
                        dirtyFlags |= 64 | 256;
                    } else {
                        dirtyFlags |= 32 | 128;
                    }
                }
                // Three photos: itemList and actionText VISIBLE (0), secondaryIcon INVISIBLE (4),
                // titleText GONE (8). No photos: itemList and actionText GONE, secondaryIcon and
                // titleText VISIBLE.
                if (z) {
                    itemListHeight = 0;
                } else {
                    itemListHeight = 8;
                }
                if (z2) {
                    secondaryIconVisibility = 0;
                } else {
                    secondaryIconVisibility = 4;
                }
                if (z2) {
                    actionTextHeight = 0;
                } else {
                    actionTextHeight = 8;
                }
            } else {
                // These defaults are never shown, because the views are updated only under mask
                // 19.
                actionTextHeight = 0;
                secondaryIconVisibility = 0;
                itemListHeight = 0;
            }
        } else {
            actionTextHeight = 0;
            secondaryIconVisibility = 0;
            itemListHeight = 0;
        }
        // Bit 16 is only set on the first binding after invalidation.
        if ((16 & dirtyFlags) != 0) {
            this.primaryIcon.setOnClickListener(this.firstCallback);
            RecyclerViewExtensionsKt.removeItemAnimator(this.itemList);
            RecyclerViewExtensionsKt.enableFixedSize(this.itemList);
            // Grid setup runs before setItems further down, which fills the list in the same pass.
            RecyclerViewExtensionsKt.setGridLayout(this.itemList, 1, 3);
            this.actionText.setOnClickListener(this.secondCallback);
        }
        if ((19 & dirtyFlags) != 0) {
            this.secondaryIcon.setVisibility(secondaryIconVisibility);
            this.titleText.setVisibility(actionTextHeight);
            this.itemList.setVisibility(itemListHeight);
            // actionText shares itemList's visibility, so it appears only alongside a non-empty
            // grid.
            this.actionText.setVisibility(itemListHeight);
        }
        if ((27 & dirtyFlags) != 0) {
            // Passes the current list, which may be null, together with the adapter whenever
            // either of them or the form changed.
            RecyclerViewExtensionsKt.setItems(this.itemList, items, galleryAdapter, null, null);
        }
    }

    @Override
    public final void setPageState(GalleryAdapter pageState) {
        // Bit 8 lies in 27 but not 19, so a new adapter re-runs setItems and leaves the
        // visibilities alone.
        this.pageState = pageState;
        synchronized (this) {
            this.pendingDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setItem(HiddenPhotosForm itemViewModel) {
        // Registers the form under local id 0 before storing it, so its change events set bit 1.
        updateRegistration(0, itemViewModel);
        this.item = itemViewModel;
        synchronized (this) {
            this.pendingDirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public final void setPresenter(ScrollController presenter) {
        // Bit 4 lies in no mask; the presenter is read only when a tap arrives.
        this.presenter = presenter;
        synchronized (this) {
            this.pendingDirtyFlags |= 4;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    /**
     * Index 1 comes from primaryIcon and goes back, index 2 from actionText and returns every
     * photo; with no presenter set the click is dropped.
     */
    @Override
    public final void onItemClick(int index, View view) {
        ScrollController scrollController;
        boolean hasController;
        switch (index) {
            case 1:
                scrollController = this.presenter;
                if (scrollController != null) {
                    hasController = true;
                } else {
                    hasController = false;
                }
                if (hasController) {
                    // Runs the back action through runDelayed with 300L; index 2 does the same
                    // with the reload action.
                    scrollController.runDelayed(scrollController.getBackAction(), 300L);
                    return;
                }
                return;
            case 2:
                scrollController = this.presenter;
                if (scrollController != null) {
                    hasController = true;
                } else {
                    hasController = false;
                }
                if (hasController) {
                    scrollController.runDelayed(scrollController.getReloadAction(), 300L);
                    return;
                }
                return;
            // Any other index is ignored.
            default:
                return;
        }
    }
}
