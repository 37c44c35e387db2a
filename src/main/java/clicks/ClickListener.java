package clicks;

import android.view.View;

import app.category.viewmodel.DialogState;
import app.databinding.help.DialogHelpBindingImpl;

/**
 * The help dialog's click listener: code 1 (the close icon) runs the settings' okay action, code 2
 * (the title) its support action. A click before the settings are bound does nothing.
 */
public final class ClickListener implements View.OnClickListener {
    public final Callback host;
    public final int action;

    public interface Callback {
    }

    public ClickListener(Callback host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        DialogState settings = ((DialogHelpBindingImpl) host).helpSettings;
        if (settings == null) {
            return;
        }
        if (action == 1) {
            settings.getOkayAction().invoke();
        } else if (action == 2) {
            settings.getSupportAction().invoke();
        }
    }
}
