package app.category.click;

import app.category.actions.FragmentSettingsBinding;
import app.category.actions.FragmentSettingsBindingImpl;
import app.category.viewmodel.DialogState;

import java.util.Objects;

/**
 * Maps a click code to a navigation on the settings binding's view model, always with 300L.
 */
public final class CategoryClickListener implements android.view.View.OnClickListener {
  public final Host host;

  public final int action;

  public CategoryClickListener(Host host, int action) {
    this.host = host;
    this.action = action;
  }

  @Override
  public void onClick(android.view.View view) {
    Host host = this.host;
    int action = this.action;
    // The host must be a FragmentSettingsBindingImpl; any other Host throws ClassCastException
    // here.
    FragmentSettingsBinding binding = (FragmentSettingsBindingImpl) host;
    Objects.requireNonNull(binding);
    int i = 0;
    // Codes 1 to 9 each pick an option; a code outside 1 to 9, or a null viewModel, makes the
    // click do nothing.
    switch (action) {
      case 1:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.firstOption(), 300L);
          }
          break;
        }
      case 2:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.secondOption(), 300L);
          }
          break;
        }
      case 3:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.thirdOption(), 300L);
          }
          break;
        }
      case 4:
        {
          // Item 4 leads to the same destination as item 3.
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.thirdOption(), 300L);
          }
          break;
        }
      case 5:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.fifthOption(), 300L);
          }
          break;
        }
      case 6:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.sixthOption(), 300L);
          }
          break;
        }
      case 7:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.seventhOption(), 300L);
          }
          break;
        }
      case 8:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.eighthOption(), 300L);
          }
          break;
        }
      case 9:
        {
          DialogState state = binding.viewModel;
          if ((state != null ? 1 : i) != 0) {
            state.navigate(state.ninthOption(), 300L);
          }
          break;
        }
      default:
        break;
    }
  }

  public interface Host {
  }
}
