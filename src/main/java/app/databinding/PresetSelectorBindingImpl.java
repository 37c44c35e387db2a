/*
 * Concrete binding for a row whose only behaviour is a click. executeBindings attaches the click
 * listener on a full rebind, and a click runs the view model's drag-state action 300 ms later.
 * setViewModel sets bit 1, which no mask reads, so a new view model changes no view and takes
 * effect at the next click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import clicklisteners.ViewClickForwarder;
import io.selvimex.inpreview.R;

public final class PresetSelectorBindingImpl extends PresetSelectorBinding implements ViewClickForwarder.Listener {
    /**
     * Maps three view ids that have no binding expressions to slots 1 to 3 of the mapBindings
     * array, so they are found by id rather than by tag.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final ViewClickForwarder clickHandler;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_filter_more_presets_lp_iv, 1);
        sViewsWithIds.put(R.id.item_filter_more_presets_tv, 2);
        sViewsWithIds.put(R.id.item_filter_more_presets_lr_iv, 3);
    }

    public PresetSelectorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.dirtyFlags = -1L;
        // Four slots: 0 is the tagged root layout, and 1 to 3 come from sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // The three child views are cast into locals and not kept; only the root layout is stored.
        AppCompatImageView morePresetsLpIv = (AppCompatImageView) bindings[1];
        AppCompatImageView morePresetsLrIv = (AppCompatImageView) bindings[3];
        AppCompatTextView morePresetsTv = (AppCompatTextView) bindings[2];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Bit 2 is the full-rebind bit that executeBindings checks.
            this.dirtyFlags = 2L;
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
        if (viewModel != null) {
            // A null view model means the click is ignored.
            this.getRoot().postDelayed(viewModel.getDragState()::invoke, 300L);
        }

    }

    @Override
    public final void setViewModel(DialogState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 2L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickHandler);
        }

    }
}
