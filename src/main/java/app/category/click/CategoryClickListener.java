/*
 * Runs one of the settings binding's view-model actions when a view is clicked, with the action
 * chosen by the integer code given at construction. onClick casts the host to
 * FragmentSettingsBindingImpl and reads its viewModel field at the moment of the click. If the
 * view model is present, it invokes the function that the code selects. A null view model, or a
 * code outside 1 to 9, leaves the click with no effect. A host that is not a
 * FragmentSettingsBindingImpl fails the cast with a ClassCastException.
 */
package app.category.click;

import app.category.actions.FragmentSettingsBinding;
import app.category.actions.FragmentSettingsBindingImpl;
import app.category.viewmodel.DialogState;

import java.util.Objects;

/**
 * Maps a click code to one of the settings binding's view-model actions and runs it.
 */
public final class CategoryClickListener implements android.view.View.OnClickListener {
  /**
   * Binding that onClick casts and reads; a null host reaches requireNonNull and throws there.
   */
  public final Host host;

  /**
   * Code from 1 to 9 that picks the view-model function; codes 3 and 4 pick the same one.
   */
  public final int action;

  public CategoryClickListener(Host host, int action) {
    this.host = host;
    this.action = action;
  }

  @Override
  public void onClick(android.view.View view) {
    Host host = this.host;
    int action = this.action;
    FragmentSettingsBinding binding = (FragmentSettingsBindingImpl) host;
    Objects.requireNonNull(binding);
    // Because i is 0, each `state != null ? 1 : i` test is nonzero only when a view model is
    // bound.
    int i = 0;
    // Each case reads viewModel again, so a view model replaced after construction is the one that
    // gets invoked.
    switch (action) {
      case 1:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getDismissAction().invoke();
          }
          break;
        }
      case 2:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getScrollState().invoke();
          }
          break;
        }
      case 3:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getLoadingState().invoke();
          }
          break;
        }
      case 4:
        {
          // Item 4 leads to the same destination as item 3.
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getLoadingState().invoke();
          }
          break;
        }
      case 5:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getVideoState().invoke();
          }
          break;
        }
      case 6:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getCaptionState().invoke();
          }
          break;
        }
      case 7:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getBannerState().invoke();
          }
          break;
        }
      case 8:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getRetryState().invoke();
          }
          break;
        }
      case 9:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.getIconState().invoke();
          }
          break;
        }
      // Any other code ignores the click.
      default:
        break;
    }
  }

  /**
   * Has no methods and serves only as the declared type of the host.
   */
  public interface Host {
  }
}
