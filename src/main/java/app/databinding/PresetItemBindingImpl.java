/*
 * Concrete binding for a filter pack title. The text shows the pack name and turns metallic gold
 * when the pack is selected, suva grey otherwise. Setters mark the view model (bit 1) or the item
 * (bit 2) as changed and request a rebind, and invalidateAll sets bit 4. A click on the title runs
 * the view model's drag-state action 300 ms later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.category.viewmodel.DialogState;
import app.filters.FiltersPackItem;
import clicklisteners.ViewClickForwarder;
import io.selvimex.inpreview.R;

public final class PresetItemBindingImpl extends PresetItemBinding implements ViewClickForwarder.Listener {
    public final AppCompatTextView titleView;
    public final ViewClickForwarder clickHandler;
    public long dirtyFlags;

    public PresetItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // One tagged view, the title text at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.titleView = (AppCompatTextView) bindings[0];
        this.titleView.setTag(null);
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
            // Bit 4 is in both masks (4 and 6), so the first pass attaches the listener and sets
            // both text and colour.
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
        DialogState viewModel = this.mViewModel;
        // The view model is read at click time; with none set, the click is ignored, otherwise its
        // action runs after 300 ms on the root's queue.
        if (viewModel != null) {
            this.getRoot().postDelayed(viewModel.getDragState()::invoke, 300L);
        }

    }

    @Override
    public final void setItem(FiltersPackItem Item) {
        this.mItem = Item;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    @Override
    public final void setViewModel(DialogState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is read by no mask, so the view model matters only when a click arrives and
            // changing it updates no view.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final void executeBindings() {
        int textColor = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FiltersPackItem item = this.mItem;
        String name = null;
        if ((dirtyFlags & 6L) != 0L) {
            boolean selected = false;
            // A null item yields null text and the unselected colour.
            if (item != null) {
                selected = item.getSelected();
                name = item.getName();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (selected) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            textColor = selected ? getColorFromResource(this.titleView, R.color.metallic_gold) : getColorFromResource(this.titleView, R.color.suva_grey_permanent);
        }

        // The listener is set only on a full pass, not when just the item changes (flags 2).
        if ((dirtyFlags & 4L) != 0L) {
            this.titleView.setOnClickListener(this.clickHandler);
        }

        if ((dirtyFlags & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, name);
            this.titleView.setTextColor(textColor);
        }

    }
}
