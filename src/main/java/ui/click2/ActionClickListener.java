/*
 * A click listener bound to an action number. On click, it passes one of three view-model states
 * and 300L to the view model's postDelayed through the error-dialog binding it holds.
 */
package ui.click2;

import android.view.View;

import java.util.Objects;

import app.ui.binding2.ApiErrorDialogBinding;
import app.ui.binding2.ApiErrorDialogBindingImpl;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Host host;

    public interface Host {

    }

    public ActionClickListener(Host host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Host host = this.host;
        int action = this.action;
        // The host must be an ApiErrorDialogBindingImpl or this cast throws; a null host passes
        // the cast and then fails at requireNonNull.
        ApiErrorDialogBinding dialogBinding = (ApiErrorDialogBindingImpl) host;
        Objects.requireNonNull(dialogBinding);
        // Action 1 posts the audio state, 2 the hover state and 3 the overlay state. Any other
        // action, or a null view model, does nothing.
        if (action != 1) {
            if (action != 2) {
                if (action == 3 && dialogBinding.viewModel != null) {
                    dialogBinding.viewModel.postDelayed(dialogBinding.viewModel.getOverlayState(), 300L);
                }
            } else if (dialogBinding.viewModel != null) {
                dialogBinding.viewModel.postDelayed(dialogBinding.viewModel.getHoverState(), 300L);
            }
        } else if (dialogBinding.viewModel != null) {
            dialogBinding.viewModel.postDelayed(dialogBinding.viewModel.getAudioState(), 300L);
        }
    }
}
