/*
 * Sends clicks on the error dialog binding to its ScrollController. Code 1 navigates to
 * firstTarget and code 2 to secondTarget, both with the argument 300. Other codes, and a null
 * controller, do nothing. The host must be a DialogInstagramErrorBindingImpl, or the cast throws.
 */
package app.obdevo.click;

import app.controller.ScrollController;
import app.dialog.DialogInstagramErrorBinding;
import app.dialog.DialogInstagramErrorBindingImpl;

import java.util.Objects;

public final class ObdeVoClickListener implements android.view.View.OnClickListener {
  public final Host host;
  public final int action;
  public ObdeVoClickListener(Host host, int action) {
    this.host = host;
    this.action = action;
  }
  @Override
  public final void onClick(android.view.View view) {
    Host host = this.host;
    int action = this.action;
    DialogInstagramErrorBinding binding = (DialogInstagramErrorBindingImpl) host;
    Objects.requireNonNull(binding);
    // Because i is 1, the test `controller == null ? 0 : i` is nonzero only when a controller is
    // bound.
    int i = 1;
    if (action != 1) {
      if (action == 2) {
        ScrollController controller = binding.controller;
        if ((controller == null ? 0 : i) != 0) {
          controller.navigate(controller.secondTarget(), 300L);
        }
      }
    } else {
      ScrollController controller = binding.controller;
      if ((controller == null ? 0 : i) != 0) {
        controller.navigate(controller.firstTarget(), 300L);
      }
    }
  }
  public interface Host {
  }
}
