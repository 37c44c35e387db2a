/*
 * Concrete binding for a single FrameLayout item whose only bound state is a selection background
 * and a click. Setters set dirty bits (animation 1, filter item 2) and request a rebind, and
 * invalidateAll sets bit 4 for a full pass. executeBindings switches the background between a
 * rounded gold drawable and a transparent one according to the item's selected flag, and attaches
 * the click listener on a full pass. A click runs the animation's click action 300 ms later.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.filter.FilterItem;
import ui.base.ScrollController;
import clicklisteners.ViewClickForwarder;
import io.selvimex.inpreview.R;

public final class FilterPresetBindingImpl extends FilterPresetBinding implements ViewClickForwarder.Listener {
    public final FrameLayout root;
    public final ViewClickForwarder clickHandler;
    public long dirtyFlags;

    public FilterPresetBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // The layout has one tagged view, the FrameLayout at index 0. this.root is that field,
        // while the bare root two lines below is the constructor parameter.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickHandler = new ViewClickForwarder(this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is inside both masks (6 and 4), so a full rebind sets the background and
            // attaches the click listener.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object observable, int fieldIndex) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ScrollController animation = this.mAnimation;
        // With no animation set, the click does nothing; otherwise the action fetched now runs 300
        // ms later on the root view.
        if (animation != null) {
            this.getRoot().postDelayed(animation.getClickAction()::invoke, 300L);
        }

    }

    @Override
    public final void setAnimation(ScrollController Animation) {
        this.mAnimation = Animation;
        synchronized (this) {
            // Bit 1 is in no mask of executeBindings, so the animation is read only when a click
            // arrives.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setFilterItem(FilterItem FilterItem) {
        this.mFilterItem = FilterItem;
        synchronized (this) {
            // Bit 2 makes executeBindings recompute the background from the item's selected flag.
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FilterItem filterItem = this.mFilterItem;
        boolean selected = false;
        Drawable drawable = null;
        // Mask 6 means item change or full rebind. For example, setFilterItem on an already bound
        // view leaves flags 2, so only the background is recomputed and the listener is not
        // attached again. A null item counts as unselected.
        if ((dirtyFlags & 6L) != 0L) {
            if (filterItem != null) {
                selected = filterItem.getSelected();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (selected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if (selected) {
                drawable = AppCompatResources.getDrawable(this.root.getContext(), R.drawable.bg_rounded_10_rectangle_metallic_gold);
            } else {
                // android.R.color.transparent
                int transparentColor = getColorFromResource(this.root, 17170445);
                drawable = new ColorDrawable(transparentColor);
            }
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.root.setBackground(drawable);
        }

        if ((dirtyFlags & 4L) != 0L) {
            this.root.setOnClickListener(this.clickHandler);
        }

    }
}
