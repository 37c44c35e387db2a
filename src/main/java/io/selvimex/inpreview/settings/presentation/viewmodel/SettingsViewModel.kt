/*
 * Holds the settings screen state and actions: creation copies the interactor's values into the
 * shared form observables, and onResume and showTheme refresh the visible and loading flags. The
 * actions object hands out lambdas that navigate, start the restore on the IO dispatcher, or
 * change the schedule badge and then refresh the form. Four listeners are built from this view
 * model and an index.
 */
package io.selvimex.inpreview.settings.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.badges.BadgeSettings
import app.category.viewmodel.DialogState
import app.loading.LoadingDialogKey
import app.screen.ScreenRoute
import app.state2.ObservableState
import garnemex.switches.DeveloperSettingsToggleListener
import garnemex.switches.MultiScreenToggleListener
import io.selvimex.android.core.viewmodels.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.SettingsRestoreCoroutine
import settings.SettingsSwitchListener

class SettingsViewModel(
    @JvmField val form: ObservableState,
    @JvmField val interactor: BadgeSettings
) : BaseViewModel(){

    /**
     * Each getter returns a settings action. Go by the action it returns, not by its name:
     * captionState opens the privacy policy.
     */
    val actions: DialogState = object : DialogState {
        // The getters read the private lambdas declared below only when called, after the object
        // is built, so they never see them uninitialized.
        override val captionState: () -> Unit get() {
            return privacyPolicyAction
        }
        override val videoState: () -> Unit get() {
            return clearDataAction
        }
        override val bannerState: () -> Unit get() {
            return termsOfUseAction
        }
        override val iconState: () -> Unit get() {
            return settingsSyncAction
        }
        override val dismissAction: () -> Unit get() {
            return backAction
        }
        override val loadingState: () -> Unit get() {
            return enableAction
        }
        override val retryState: () -> Unit get() {
            return garneMexAction
        }
        override val scrollState: () -> Unit get() {
            return disableAction
        }
        private val privacyPolicyAction = {
            navigate(ScreenRoute.PRIVACY_POLICY)
        }
        private val termsOfUseAction = {
            navigate(ScreenRoute.TERMS_OF_USE)
        }
        // The loading dialog key is set before the restore starts on the IO dispatcher.
        private val clearDataAction: () -> Unit = {
            this@SettingsViewModel.setBehavior(LoadingDialogKey())
            viewModelScope.launch(Dispatchers.IO) {
                SettingsRestoreCoroutine(this@SettingsViewModel).invoke()
            }
        }
        private val garneMexAction = {
            navigate(ScreenRoute.DEVELOPER_MENU)
        }
        private val backAction = {
            navigate(ScreenRoute.BACK)
        }
        // showBadge runs only when the schedule badge is hidden, so repeat taps do not call it
        // again; the form is refreshed either way.
        private val enableAction = {
            if (interactor.isScheduleBadgeVisible().not()) {
                interactor.showBadge()
            }
            showTheme()
        }
        // The mirror of enableAction: resetBadge runs only while the schedule badge is visible.
        private val disableAction = {
            if (interactor.isScheduleBadgeVisible()) {
                interactor.resetBadge()
            }
            showTheme()
        }
        // Unlike enable and disable, this leaves the form untouched.
        private val settingsSyncAction = {
            interactor.hideBadge()
        }
    }
    /**
     * onSwitchChanged and onToggleChanged are both SettingsSwitchListener, told apart only by the
     * index 0 or 1.
     */
    val onSwitchChanged =
        SettingsSwitchListener(this, 0)
    val onOptionChanged =
        DeveloperSettingsToggleListener(this, 1)
    val onTapChanged =
        MultiScreenToggleListener(this, 2)
    val onToggleChanged =
        SettingsSwitchListener(this, 1)

    /**
     * Runs after the property initializers above, reading each interactor value once; visible is
     * not set here and keeps its initial value until onResume or showTheme.
     */
    init {
        form.loading.set(interactor.isShowingHint())
        form.enabled.set(interactor.isBadgeVisible())
        form.checked.set(interactor.isLocked())
        form.selected.set(interactor.isDismissed())
        form.text.set(interactor.getBadgeText())
        form.expanded.set(interactor.isBadgeEnabled())
    }

    /**
     * Refreshes only visible and loading; the other form values stay as init read them.
     */
    override fun onResume(owner: LifecycleOwner) {
        form.visible.set(interactor.isScheduleBadgeVisible())
        form.loading.set(interactor.isShowingHint())
    }

    /**
     * The theme tiles and the dark-mode switch show the theme just chosen, as onResume shows it on
     * re-opening.
     */
    private fun showTheme() {
        form.visible.set(interactor.isScheduleBadgeVisible())
        form.loading.set(interactor.isShowingHint())
    }

}
