/*
 * Data binding for the account picker dialog, which keeps a RecyclerView showing the items of an
 * AccountPickerForm through an AccountPickerAdapter. setForm, setAdapter and any change that the
 * observed form or items report through onFieldChange all set one dirty flag and ask for a rebind.
 * executeBindings then re-registers the items, attaches the adapter and hands it the whole list
 * again.
 */
package io.selvimex.inpreview.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.accountpicker.form.AccountPickerForm;
import app.accountpicker2.AccountPickerAdapter;
import io.selvimex.inpreview.R;

/**
 * Binds dialog_account_picker: the list shows the form's items through the adapter. Local field
 * ids: 0 the form, 1 its items.
 */
public final class DialogAccountPickerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @Nullable
    public AccountPickerForm mForm;
    @Nullable
    public AccountPickerAdapter mAdapter;
    public boolean mDirty = true;

    public DialogAccountPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of views mapBindings collects: the root at index 0 and the list at
        // index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DialogAccountPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        ((View) bindings[0]).setTag(null);
        this.listView = (RecyclerView) bindings[1];
        this.listView.setTag(null);
        // The layout manager is set once here; without one, the RecyclerView lays out no items.
        this.listView.setLayoutManager(new LinearLayoutManager(root.getContext()));
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @NonNull
    public static DialogAccountPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_account_picker, null, false, null);
    }

    public void setForm(@Nullable AccountPickerForm form) {
        updateRegistration(0, form);
        this.mForm = form;
        invalidateAll();
    }

    @Nullable
    public AccountPickerForm getForm() {
        return mForm;
    }

    public void setAdapter(@Nullable AccountPickerAdapter adapter) {
        this.mAdapter = adapter;
        invalidateAll();
    }

    @Nullable
    public AccountPickerAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change reported while binding runs sets the
            // flag again and schedules another pass.
            mDirty = false;
        }
        AccountPickerForm form = mForm;
        AccountPickerAdapter adapter = mAdapter;
        if (form != null) {
            // Registering the items at field id 1 makes any change to the list come back through
            // onFieldChange as a rebind.
            updateRegistration(1, form.getItems());
        }
        // Setting the same adapter again would make the RecyclerView drop its views, so the
        // adapter is set only when it differs. A null adapter detaches the list.
        if (this.listView.getAdapter() != adapter) {
            this.listView.setAdapter(adapter);
        }
        if (adapter != null && form != null) {
            // Each pass gives the adapter the full list and redraws every row. Nothing happens
            // here while either the form or the adapter is null.
            adapter.updateItems(form.getItems());
            adapter.notifyDataSetChanged();
        }
    }
}
