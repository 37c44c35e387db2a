package settings;

import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelKt;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings switches that the other listeners leave: kind 0 is the dark-mode switch, which runs
 * the Dark tile's action (on) or the Light tile's (off); kind 1 sets the schedule badge flag and
 * stores it through ScheduleBadgeCoroutine.
 */
public final class SettingsSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseViewModel viewModel;
    public SettingsSwitchListener(BaseViewModel baseViewModel, int i) {
        this.kind = i;
        this.viewModel = baseViewModel;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsViewModel settingsViewModel = (SettingsViewModel) this.viewModel;
        switch (this.kind) {
            case 0:
                settingsViewModel.form.loading.set(z);
                if (z) {
                    settingsViewModel.getActions().getLoadingState().invoke();
                } else {
                    settingsViewModel.getActions().getScrollState().invoke();
                }
                return;
            default:
                settingsViewModel.form.selected.set(z);
                BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ScheduleBadgeCoroutine(settingsViewModel, z).invoke(continuation));
        }
    }
}
