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
    val form: ObservableState,
    private val interactor: BadgeSettings
) : BaseViewModel(){

    /**
     * Each getter returns a settings action. Go by the action it returns, not by its name:
     * getCaptionState opens the privacy policy.
     */
    val actions: DialogState = object : DialogState {
        override fun getCaptionState(): () -> Unit {
            return privacyPolicyAction
        }
        override fun getVideoState(): () -> Unit {
            return clearDataAction
        }
        override fun getBannerState(): () -> Unit {
            return termsOfUseAction
        }
        override fun getIconState(): () -> Unit {
            return settingsSyncAction
        }
        override fun getDismissAction(): () -> Unit {
            return backAction
        }
        override fun getLoadingState(): () -> Unit {
            return enableAction
        }
        override fun getRetryState(): () -> Unit {
            return garneMexAction
        }
        override fun getScrollState(): () -> Unit {
            return disableAction
        }
        private val privacyPolicyAction = {
            navigate(ScreenRoute.PRIVACY_POLICY)
        }
        private val termsOfUseAction = {
            navigate(ScreenRoute.TERMS_OF_USE)
        }
        // The explicit type keeps the lambda returning Unit; without it, the Job from launch would
        // make it () -> Job.
        private val clearDataAction: () -> Unit = {
            this@SettingsViewModel.setBehavior(LoadingDialogKey())
            viewModelScope.launch(Dispatchers.IO) {
                // The loading dialog is requested first, then the restore runs off the main
                // thread.
                SettingsRestoreCoroutine()
            }
        }
        private val garneMexAction = {
            navigate(ScreenRoute.DEVELOPER_MENU)
        }
        private val backAction = {
            navigate(ScreenRoute.BACK)
        }
        private val enableAction = {
            if (interactor.isScheduleBadgeVisible().not()) {
                interactor.showBadge()
            }
        }
        private val disableAction = {
            if (interactor.isScheduleBadgeVisible()) {
                interactor.resetBadge()
            }
        }
        private val settingsSyncAction = {
            interactor.hideBadge()
        }
    }
    val onSwitchChanged =
        SettingsSwitchListener(this, 0)
    val onOptionChanged =
        DeveloperSettingsToggleListener(this, 1)
    val onTapChanged =
        MultiScreenToggleListener(this, 2)
    val onToggleChanged =
        SettingsSwitchListener(this, 1)

    /**
     * These fields are read from the interactor once, when the view model is created.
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
     * Only visible and loading are re-read here; the other fields keep their values from init.
     */
    override fun c(owner: LifecycleOwner) {
        form.visible.set(interactor.isScheduleBadgeVisible())
        form.loading.set(interactor.isShowingHint())
    }

}
