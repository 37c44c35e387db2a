/*
 * Concrete binding for an onboarding item row that copies the item's image resource, bounds-adjust
 * flag and text resource into an icon and a label. Setting the item marks a dirty bit and requests
 * a rebind. executeBindings() later takes and clears the bits under the lock and pushes the item's
 * values to the views.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import io.selvimex.inpreview.R;


public final class IndicatorItemBindingImpl extends IndicatorItemBinding {

    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll() narrows it to 0x2. Bit 0x1
     * means the item changed and 0x2 means a full rebind.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    public IndicatorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 is the root layout, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private IndicatorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);

        LinearLayout root_ = (LinearLayout) bindings[0];
        root_.setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (AppCompatTextView) bindings[2];
        this.label.setTag(null);
        // Stores this binding on the root view so that it can later be looked up from the view.
        root.setTag(R.id.dataBinding, this);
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(@Nullable app.onboarding.OnboardingItem Item) {
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(io.selvimex.inpreview.BR._all);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the item can be set only through setItem.
        return false;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.onboarding.OnboardingItem item = this.item;
        int ItemLabelRes = 0;
        int ItemIcon = 0;
        boolean ItemIconLayout = false;

        // Both bits fall under mask 0x3, so a full rebind and an item change do the same work.
        // With a null item, the defaults 0, 0 and false are written to the views.
        if (((dirtyFlags & 0x3L) != 0)) {

                if (item != null) {
                    // read item.labelRes
                    ItemLabelRes = item.getTextRes();
                    // read item.iconLayout
                    ItemIconLayout = item.getAdjustImageViewBounds();
                    // read item.icon
                    ItemIcon = item.getImageRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setAdjustViewBounds(ItemIconLayout);
            this.icon.setImageResource(ItemIcon);
            this.label.setText(ItemLabelRes);
        }
    }
}
