package ui.debounce;

import android.view.View;

import app.onboarding.binding.OnboardingBindingImpl;

import scroll.ScrollController;

public final class DebouncedClickListener implements View.OnClickListener {
    public final ActionHost host;

    public interface ActionHost {

    }

    public DebouncedClickListener(ActionHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The host must be an OnboardingBindingImpl; with no nav state set, the click does
        // nothing.
        ScrollController scrollController = ((OnboardingBindingImpl) this.host).navState;
        if (scrollController != null) {
            // Scrolls to the controller's current position over 300 ms.
            scrollController.scrollTo(scrollController.getPosition(), 300L);
        }
    }
}
