/*
 * Binds the read/write permission dialog's layout. It finds the root and the grant button and tags
 * the root with this binding. On a binding pass after invalidation, it attaches one
 * DebouncedClickListener to the grant button, with this binding passed as that listener's host.
 * The form and handler are only stored, and setting them schedules no rebind.
 */
package permission;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.category.viewmodel.DialogState;
import app.ui.MainBinding;
import app.ui.click.DebouncedClickListener;
import io.selvimex.inpreview.R;
import permissionbinding.DialogReadWritePermissionBinding;

/**
 * The generated implementation of dialog_read_write_permission: the grant button (binding_1) runs
 * the handler through DebouncedClickListener.
 */
public class ReadWritePermissionBinding extends DialogReadWritePermissionBinding implements DebouncedClickListener.ClickHost {
    private final View grantButton;
    private final DebouncedClickListener grantClickListener;
    private long dirtyFlags = -1;

    public ReadWritePermissionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: index 0 is the root and index 1 the grant button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ReadWritePermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((View) bindings[0]).setTag(null);
        grantButton = (View) bindings[1];
        grantButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        grantClickListener = new DebouncedClickListener(this);
        // Sets the dirty bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void setForm(MainBinding form) {
        this.form = form;
    }

    @Override
    public void setHandler(DialogState handler) {
        this.viewModel = handler;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id, so the form and handler must be set through the typed
        // setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Bit 1 comes only from the initial value and invalidateAll, so the listener is attached
        // again only after a full invalidation.
        if ((flags & 1L) != 0) {
            grantButton.setOnClickListener(grantClickListener);
        }
    }
}
