/*
 * Backs the settings screen. Construction copies current values from the interactor into the form
 * and starts observing settings changes, and onViewCreate re-reads the enabled and premium flags.
 * The actions object hands the binding lambdas that either navigate or call the interactor. The
 * switch listeners write each toggle to both the form and the interactor, mostly setting the form
 * first so the UI changes before the interactor call. Longer work runs on the IO dispatcher.
 */
package io.selvimex.settings.presentation.viewmodel

import android.widget.CompoundButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.module.common.presentation.event.model.ProgressEvent
import app.module.navigation.model.Screen
import app.module.settings.domain.interactor.SettingsInteractor
import io.selvimex.settings.presentation.viewmodel.SettingsActions
import app.module.settings.presentation.view.form.SettingsForm
import io.selvimex.core.viewmodels.BaseViewModel
import io.selvimex.inpreview.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SettingsViewModel(
        val form: SettingsForm,
        val interactor: SettingsInteractor
) : BaseViewModel() {

    /**
     * Each method returns a lambda instead of running it, so the binding invokes it later. The
     * private lambdas are declared after the overrides, but they are only read once construction
     * has finished.
     */
    val actions = object : SettingsActions {
        override fun login() = loginAction
        override fun back() = backAction
        override fun enable() = enableAction
        override fun disable() = disableAction
        override fun sync() = syncAction
        override fun onboarding() = onboardingAction
        override fun privacyPolicy() = privacyPolicyAction
        override fun dataReset() = dataResetAction
        override fun rateUs() = rateUsAction
        override fun subscriptionsDebug() = subscriptionsDebugAction
        override fun termsOfUse() = termsOfUseAction

        private val loginAction = { navigate(Screen.LOGIN, true) }
        private val backAction = { navigate(Screen.BACK) }
        // Checking the current state first means a repeated tap reaches the interactor only when
        // the state would actually change.
        private val enableAction = { if (!interactor.isEnabled()) interactor.enable() }
        private val disableAction = { if (interactor.isEnabled()) interactor.disable() }
        // Starts two independent IO coroutines that do not wait for each other. The restore
        // outlives the view model, while the premium refresh is cancelled when viewModelScope is
        // cleared.
        private val syncAction: () -> Unit = {
            // own scope, not tied to the view model's lifetime
            CoroutineScope(Dispatchers.IO + Job()).launch(Dispatchers.IO) { restorePurchases(interactor, form) }

            viewModelScope.launch(Dispatchers.IO) { refreshPremiumState(interactor, form) }
        }
        private val onboardingAction = { navigate(Screen.ONBOARDING, true) }
        private val rateUsAction = { navigate(Screen.RATE_US) }
        private val privacyPolicyAction = { navigate(Screen.PRIVACY_POLICY) }
        private val dataResetAction: () -> Unit = {
            sendEvent(ProgressEvent())
            viewModelScope.launch(Dispatchers.IO) { resetData(interactor) }
        }
        private val termsOfUseAction = { navigate(Screen.TERMS_OF_USE) }
        private val subscriptionsDebugAction = { navigate(Screen.SUBSCRIPTIONS_DEBUG, 2) }
    }

    val premiumSwitchHandler = SwitchListener(1)
    val trackingSwitchHandler = SwitchListener(0)
    /**
     * The form updates at once, and the interactor call runs in viewModelScope, so it is dropped
     * if the view model is cleared before it runs.
     */
    val showInstagramBadgeSwitchHandler = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            //early update
            form.showInstagramBadge.set(isChecked)
            viewModelScope.launch {
                interactor.setInstagramBadgeShown(isChecked)
            }
        }
    }
    val debugPremiumSwitchHandler = object : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            //early update
            form.debugPremiumEnabled.set(isChecked)
            viewModelScope.launch {
                interactor.setDebugPremium(isChecked)
            }
        }
    }

    init {
        viewModelScope.launch { observeSettingsChanges(form, interactor) }

        form.premiumEnabled.set(interactor.isPremiumEnabled())
        form.trackingEnabled.set(interactor.isTrackingEnabled())
        form.showInstagramBadge.set(interactor.isInstagramBadgeShown())
        val name = interactor.getUserName()
        // Joins the localized logout string and the user name with one space, so a string "Logout"
        // and a name "user1" give "Logout user1".
        form.logoutText.set("${form.resources.getString(R.string.logout)} $name")
        form.debugVisible.set(interactor.isDebugVisible())
        form.loggedIn.set(interactor.isLoggedIn())
        form.debugPremiumEnabled.set(interactor.isDebugPremium())
        form.versionName.set(interactor.getVersionName())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onViewCreate() {
        // enabled is set only here, never in init, and premiumEnabled is set again. As a result,
        // each ON_CREATE refreshes both from the interactor.
        form.enabled.set(interactor.isEnabled())
        form.premiumEnabled.set(interactor.isPremiumEnabled())
    }

    // kind 0: tracking switch, kind 1: premium switch
    inner class SwitchListener(val kind: Int) : CompoundButton.OnCheckedChangeListener {

        /**
         * The tracking branch persists first and then updates the form, while the premium branch
         * reverses that order. A kind other than 0 or 1 constructs normally and throws
         * NullPointerException on its first toggle.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            when (kind) {
                0 -> {
                    interactor.setTrackingEnabled(isChecked)
                    form.trackingEnabled.set(isChecked)
                }
                1 -> {
                    //early update
                    form.premiumEnabled.set(isChecked)

                    if (isChecked) interactor.enablePremium() else interactor.disablePremium()
                }
                else -> throw NullPointerException()
            }
        }
    }
}
