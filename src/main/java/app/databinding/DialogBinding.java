package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;

/**
 * Base of the rows of the list dialogs: a row shows one item and hands clicks to the dialog's
 * handler.
 */
public abstract class DialogBinding extends ViewDataBinding {
    @Nullable
    protected Object mItem;
    @Nullable
    protected DialogState mHandler;

    protected DialogBinding(@Nullable DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public Object getItem() {
        return mItem;
    }

    public abstract void setItem(@Nullable Object item);

    public abstract void bind(@Nullable DialogState handler);
}
