/*
 * On click, reads the onboarding binding's scroll controller and triggers its next-click action,
 * doing nothing while that controller is null.
 */
package ui.debounce;

import android.view.View;

import app.onboarding.binding.OnboardingBindingImpl;

import app.carousel.viewmodel.ScrollController;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ActionHost host;

    public interface ActionHost {

    }

    public DebouncedClickListener(ActionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host must be an OnboardingBindingImpl, otherwise this cast throws
        // ClassCastException.
        ScrollController scrollController = ((OnboardingBindingImpl) this.host).navState;
        if (scrollController != null) {
            // Runs the controller's Next action.
            scrollController.getNextClick().invoke();
        }
    }
}
