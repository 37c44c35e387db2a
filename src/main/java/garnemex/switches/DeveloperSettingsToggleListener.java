package garnemex.switches;

import android.widget.CompoundButton;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;

import coroutines.CoroutineBuilders;

import dispatchers.AppDispatchers;

import scope.ViewModelScopeKt;

/**
 * One listener covers several switches. kind selects the target, and viewModel must be the type
 * that kind expects or the cast fails.
 */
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
                // The form flag is set at once on the calling thread. ProgressToggleJob runs later
                // on the background dispatcher.
                garneMexViewModel.form.progress.set(z);
                CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(garneMexViewModel), AppDispatchers.background, null, new ProgressToggleJob(garneMexViewModel, z, null), 2);
                return;
            // Every kind other than 0 expects a SettingsViewModel.
            default:
                SettingsViewModel settingsViewModel = (SettingsViewModel) baseViewModel;
                settingsViewModel.interactor.update(z);
                settingsViewModel.form.amount.set(z);
        }
    }
}
