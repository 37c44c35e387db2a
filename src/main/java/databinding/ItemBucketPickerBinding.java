/*
 * Fills one album row from a GarveVelItem and passes row clicks back to the handler. setItem and
 * bind each set their own dirty bit (1 and 2) and ask for a rebind. executeBindings later reads
 * and clears those bits under the lock and redraws only the matching part. mItem and mHandler are
 * not declared here, so they are inherited, and onClick reads whichever item and handler are
 * current when the row is tapped.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.databinding.DialogBinding;
import garvevel.GarveVelItem;
import io.selvimex.inpreview.R;

/**
 * Binds item_bucket_picker: one album with its name, photo count and a mark when it is the chosen
 * one. A click hands the item to the handler's callbackSet.
 */
public final class ItemBucketPickerBinding extends DialogBinding implements View.OnClickListener {
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView size;
    @NonNull
    public final ImageView selected;
    /**
     * Bit 1 means the item changed and bit 2 the handler; the constructor's invalidateAll replaces
     * the starting value with 3.
     */
    private long mDirtyFlags = -1L;

    public ItemBucketPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemBucketPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.name = (TextView) bindings[1];
        this.name.setTag(null);
        this.size = (TextView) bindings[2];
        this.size.setTag(null);
        this.selected = (ImageView) bindings[3];
        this.selected.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding return this object
        // from the row view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static ItemBucketPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return new ItemBucketPickerBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.item_bucket_picker, root, attachToRoot));
    }

    @Override
    public void setItem(@Nullable Object item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void bind(@Nullable DialogState handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void onClick(View view) {
        if (mHandler != null) {
            mHandler.getCallbackSet().invoke(mItem);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 3L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a setItem arriving during a pass sets a
     * fresh bit and schedules another pass instead of being lost. Example: setItem then bind
     * before a frame leaves 1|2 = 3, so one pass updates both the texts and the listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // An item that is not a GarveVelItem throws ClassCastException here; a null item clears
        // both texts and hides the mark.
        GarveVelItem item = (GarveVelItem) mItem;
        if ((dirtyFlags & 1L) != 0L) {
            name.setText(item != null ? item.getName() : null);
            size.setText(item != null ? item.getSize() : null);
            // INVISIBLE rather than GONE keeps the mark's space, so the row's layout does not
            // shift when the choice changes.
            selected.setVisibility(item != null && item.getSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        if ((dirtyFlags & 2L) != 0L) {
            getRoot().setOnClickListener(this);
        }
    }
}
