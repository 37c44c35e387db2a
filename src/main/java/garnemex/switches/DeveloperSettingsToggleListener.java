/*
 * Handles a switch flip for two targets chosen by kind. Kind 0 writes the checked state into a
 * form flag and launches ProgressToggleJob with it on the IO dispatcher in the view model's scope.
 * Every other kind writes the state to the settings interactor's badge visibility and then to the
 * form's enabled flag, both on the calling thread. The view model must match the kind, or the cast
 * throws.
 */
package garnemex.switches;

import android.widget.CompoundButton;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.ViewModelKt;

public final class DeveloperSettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseViewModel viewModel;
    public DeveloperSettingsToggleListener(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.kind;
        BaseViewModel baseViewModel = this.viewModel;
        switch (i) {
            case 0:
                GarneMexViewModel garneMexViewModel = (GarneMexViewModel) baseViewModel;
                garneMexViewModel.form.extendedPickerAlpha.set(z);
                BuildersKt.launch(ViewModelKt.getViewModelScope(garneMexViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new ProgressToggleJob(garneMexViewModel, z).invoke(continuation));
                return;
            // There is no case 1, so any kind other than 0, including 1, expects a
            // SettingsViewModel.
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) baseViewModel;
                settingsViewModel.interactor.setBadgeVisible(z);
                settingsViewModel.form.enabled.set(z);
        }
    }
}
