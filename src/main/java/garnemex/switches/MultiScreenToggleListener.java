package garnemex.switches;

import android.widget.CompoundButton;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;

import coroutines.CoroutineBuilders;

import dispatchers.AppDispatchers;

import form.PostForm;

import app.post.jobs.DisableScheduleJob;
import app.post.jobs.EnableScheduleJob;

import settings.InstagramBadgeCoroutine;

import scope.ViewModelScopeKt;

/**
 * kind selects the target. 0 sets the developer menu amount flag and starts AmountToggleJob. 1
 * starts EnableScheduleJob only when switching on while not active, and DisableScheduleJob only
 * when switching off while active, so a toggle that matches the state does nothing. Any other kind
 * sets the settings price flag and starts InstagramBadgeCoroutine without the background
 * dispatcher.
 */
public final class MultiScreenToggleListener implements CompoundButton.OnCheckedChangeListener {public final int kind;public final BaseViewModel viewModel;public MultiScreenToggleListener(BaseViewModel baseViewModel, int i) {this.kind = i;this.viewModel = baseViewModel;}@Override    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {int i = this.kind;BaseViewModel baseViewModel = this.viewModel;switch (i) {case 0:GarneMexViewModel garneMexViewModel = (GarneMexViewModel) baseViewModel;garneMexViewModel.form.amount.set(z);CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(garneMexViewModel), AppDispatchers.background, null, new AmountToggleJob(garneMexViewModel, z, null), 2);return;case 1:PostViewModel postViewModel = (PostViewModel) baseViewModel;if (z) {PostForm postForm = postViewModel.form;if (!postForm.active.value) {postForm.checked.set(true);CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(postViewModel), AppDispatchers.background, null, new EnableScheduleJob(postViewModel,null), 2);return;}}if (!z) {PostForm postForm2 = postViewModel.form;if (postForm2.active.value) {postForm2.checked.set(false);CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(postViewModel), AppDispatchers.background, null, new DisableScheduleJob(postViewModel,null), 2);return;}}return;default:SettingsViewModel settingsViewModel = (SettingsViewModel) baseViewModel;settingsViewModel.form.price.set(z);CoroutineBuilders.launch(ViewModelScopeKt.getViewModelScope(settingsViewModel), null, null, new InstagramBadgeCoroutine(settingsViewModel,z,null), 3);}}}
