package garnemex.switches;

import android.widget.CompoundButton;

import io.selvimex.android.core.viewmodels.BaseViewModel;
import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel;
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel;
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;

import postform.PostForm;

import app.post.jobs.DisableScheduleJob;
import app.post.jobs.EnableScheduleJob;

import settings.InstagramBadgeCoroutine;

import androidx.lifecycle.ViewModelKt;

/**
 * kind selects the target. 0 sets the developer menu's post carousel numbers flag and starts
 * AmountToggleJob. 1
 * starts EnableScheduleJob only when switching on while not active, and DisableScheduleJob only
 * when switching off while active, so a toggle that matches the state does nothing. Any other kind
 * sets the settings Instagram badge flag and starts InstagramBadgeCoroutine without the background
 * dispatcher.
 */
public final class MultiScreenToggleListener implements CompoundButton.OnCheckedChangeListener {public final int kind;public final BaseViewModel viewModel;public MultiScreenToggleListener(BaseViewModel baseViewModel, int i) {this.kind = i;this.viewModel = baseViewModel;}@Override    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {int i = this.kind;BaseViewModel baseViewModel = this.viewModel;switch (i) {case 0:GarneMexViewModel garneMexViewModel = (GarneMexViewModel) baseViewModel;garneMexViewModel.form.addAlpha.set(z);BuildersKt.launch(ViewModelKt.getViewModelScope(garneMexViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new AmountToggleJob(garneMexViewModel, z).invoke(continuation));return;case 1:PostViewModel postViewModel = (PostViewModel) baseViewModel;if (z) {PostForm postForm = postViewModel.getForm();if (!postForm.getScheduleEnabled().get()) {postForm.getReminderEnabled().set(true);BuildersKt.launch(ViewModelKt.getViewModelScope(postViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new EnableScheduleJob(postViewModel).run(continuation));return;}}if (!z) {PostForm postForm2 = postViewModel.getForm();if (postForm2.getScheduleEnabled().get()) {postForm2.getReminderEnabled().set(false);BuildersKt.launch(ViewModelKt.getViewModelScope(postViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new DisableScheduleJob(postViewModel).run(continuation));return;}}return;default:SettingsViewModel settingsViewModel = (SettingsViewModel) baseViewModel;settingsViewModel.form.checked.set(z);BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InstagramBadgeCoroutine(settingsViewModel, z).invoke(continuation));}}}
