/*
 * Binds one SubscriptionsMainInfoItem to an icon and a label in a row layout. setItem stores the
 * item, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2 for a full pass.
 * executeBindings takes and clears the bits and, when either is set, writes the item's image and
 * text resources into the two views.
 */
package app.carousel.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.selvimex.inpreview.R;
import app.subscriptions.SubscriptionsMainInfoItem;

public final class SubscriptionInfoBinding extends BaseSubscriptionInfoBinding  {

    public final AppCompatImageView icon;
    public final AppCompatTextView label;

    // holds the dirty flags
    public long mDirtyFlags = -1;

    public SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots: the root LinearLayout, the icon and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SubscriptionInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((LinearLayout) bindings[0]).setTag(null);
        this.icon = (AppCompatImageView) bindings[1];
        this.icon.setTag(null);
        this.label = (AppCompatTextView) bindings[2];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setItem(SubscriptionsMainInfoItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is set through its setter only.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SubscriptionsMainInfoItem item = this.item;
        int itemViewIconResId = 0;
        long itemFlags = dirtyFlags & 0x3L;
        int itemViewTextId;

        // A null item, or no dirty bit, leaves both resource ids at 0.
        if (itemFlags != 0 && item != null) {
            itemViewTextId = item.getTextRes();
            itemViewIconResId = item.getImageRes();
        }
        else {
            itemViewTextId = 0;
        }
        if (itemFlags != 0) {
            // With a null item, the icon gets resource 0 and the label gets null text. Checking
            // for 0 before getText avoids asking Resources for id 0, which it does not resolve.
            this.icon.setImageResource(itemViewIconResId);
            this.label.setText(itemViewTextId == 0 ? null : this.label.getResources().getText(itemViewTextId));
        }
    }

    @Override
    public boolean onFieldChange(
        int localFieldId, Object object, int fieldId
    ) {
        // No observable is registered, so no field change ever schedules a rebind.
        return false;
    }
}
