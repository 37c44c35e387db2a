package permissionbinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.category.viewmodel.DialogState;
import app.ui.MainBinding;

/**
 * The binding of dialog_read_write_permission as the data-binding compiler declares it: the form
 * and the handler whose secondary action the grant button runs.
 */
public abstract class DialogReadWritePermissionBinding extends ViewDataBinding {
    public MainBinding form;
    public DialogState viewModel;

    protected DialogReadWritePermissionBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public abstract void setForm(MainBinding form);

    public abstract void setHandler(DialogState handler);

    public DialogState getHandler() {
        return viewModel;
    }
}
