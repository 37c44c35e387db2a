/*
 * A data binding for an account picker row with three views: the row, the name and the active
 * mark. setItem stores the item and schedules a rebind, and executeBindings then writes the name
 * and shows the mark for an active item. The handler is read when a click happens, so setHandler
 * needs no rebind. setVariable and onFieldChange accept nothing, so data arrives only through
 * setItem and setHandler.
 */
package app.listbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.accountpicker.AccountPickerItem;
import app.category.viewmodel.DialogState;
import io.selvimex.inpreview.R;

/**
 * Binds item_account_picker: the account's name and, for the active account, its mark. A click
 * runs the handler's dragState and a long click its pressState.
 */
public final class DialogItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rowView;
    @NonNull
    public final AppCompatTextView nameView;
    @NonNull
    public final AppCompatImageView activeView;
    @Nullable
    public AccountPickerItem mItem;
    @Nullable
    public DialogState mHandler;
    private boolean mDirty = true;

    public DialogItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from root. The constructor expects the row at index 0,
        // the name at 1 and the mark at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rowView = (LinearLayout) bindings[0];
        this.nameView = (AppCompatTextView) bindings[1];
        this.activeView = (AppCompatImageView) bindings[2];
        this.rowView.setTag(null);
        this.nameView.setTag(null);
        this.activeView.setTag(null);
        // Tagging root with this binding lets DataBindingUtil find the binding from the view
        // later.
        root.setTag(R.id.dataBinding, this);
        this.rowView.setOnClickListener(v -> {
            DialogState handler = mHandler;
            if (handler != null) {
                handler.getDragState().invoke();
            }
        });
        this.rowView.setOnLongClickListener(v -> {
            DialogState handler = mHandler;
            if (handler != null) {
                handler.getPressState().invoke();
            }
            // The long click is reported as consumed only when a handler ran; otherwise false lets
            // other long-click handling proceed.
            return handler != null;
        });
        // Marks the binding dirty so the first pass binds the null item: no name and a hidden
        // mark.
        invalidateAll();
    }

    @NonNull
    public static DialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_account_picker, root, attachToRoot, null);
    }

    public void setItem(@Nullable AccountPickerItem item) {
        this.mItem = item;
        invalidateAll();
    }

    public void setHandler(@Nullable DialogState handler) {
        // No rebind here, because both click listeners read mHandler at click time.
        this.mHandler = handler;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag first makes hasPendingBindings report nothing left once this pass
        // starts.
        mDirty = false;
        AccountPickerItem item = mItem;
        TextViewBindingAdapter.setText(this.nameView, item != null ? item.getName() : null);
        // INVISIBLE keeps the mark's space, so names line up whether or not the account is active.
        this.activeView.setVisibility(item != null && item.getActive() ? View.VISIBLE : View.INVISIBLE);
    }
}
