/*
 * Forwards a view click to the secondary action of the host binding's DialogState. The host must
 * be a ReadWritePermissionBinding, and a click while its viewModel is null does nothing.
 */
package app.ui.click;

import android.view.View;

import permission.ReadWritePermissionBinding;
import app.category.viewmodel.DialogState;

public final class DebouncedClickListener implements View.OnClickListener {

    public interface ClickHost {
    }

    public final ClickHost host;

    public DebouncedClickListener(ClickHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        DialogState viewModel = ((ReadWritePermissionBinding) host).viewModel;
        if (viewModel != null) {
            viewModel.getSecondaryAction().invoke();
        }
    }
}
