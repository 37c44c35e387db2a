/*
 * Implements the account picker over the auth store, the user repository, remote config and the
 * alarm repository. Listing puts the active account first, and logout and switching change the
 * active user before signalling through logoutEvents, or through navigationEvents when no account
 * remains.
 */
package accountpicker

import android.net.Uri
import model.ApiKind
import alarms.AlarmRepository
import app.accountpicker.AccountPickerItem
import app.alarm.AlarmScheduler
import app.asset.Source
import app.auth2.AuthRepository
import feed.state.ObservableState
import flow.FlowCollector
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver
import remoteconfig.model.LoginType
import prompt.PromptState
import remoteconfig.settings.RemoteConfigRepository
import login.LoginState
import app.users.repository.UsersRepository

class AccountPickerInteractorImpl(
    val autoRefreshEnabled: ObservableState<Boolean>,
    val logoutEvents: FlowCollector<Unit>,
    val navigationEvents: FlowCollector<LoginState>,
    val accountStore: AuthRepository,
    val sessionSettings: RemoteConfigRepository,
    val sessionTimer: PromptState,
    val accountTypeResolver: UsersRepository,
    val alarmRepository: AlarmRepository,
    val alarmScheduler: AlarmScheduler
) : AccountPickerInteractor {

    override fun getAccounts(): MutableList<AccountPickerItem> {
        val accounts = ArrayList<AccountPickerItem>()

        // The comparator reads accountStore back from this instance, so the current id sorts
        // first; the third argument marks that entry and the last is parsed from the user name.
        accountStore.getUserIds().sortedWith(CurrentAccountFirstComparator<String>(this)).onEach { userId ->
            accounts += AccountPickerItem(
                userId,
                accountTypeResolver.getDisplayName(userId, false),
                userId == accountStore.getUserId(),
                false,
                Uri.parse(accountTypeResolver.getUserName(userId))
            )
        }

        // Adds one trailing entry with an empty id and name and the fourth flag set, but only
        // while fewer than 10 accounts exist.
        if (accounts.size < 10) {
            accounts += AccountPickerItem("", "", false, true, null)
        }

        return accounts
    }

    override fun isSessionValid(): Boolean {
        val maxDuration = sessionSettings.isLimitedTimeOfferEnabledText()
        // True only if the flag is on and either no first launch is recorded (-1) or time remains;
        // e.g. duration 1000 ms, launched 400 ms ago gives 600 > 0.
        return maxDuration && (sessionTimer.getFirstLaunchTime() == -1L || sessionSettings.getLimitedTimeOfferDuration() - (System.currentTimeMillis() - sessionTimer.getFirstLaunchTime()) > 0)
    }

    override fun getPreferences(): LoginType {
        return sessionSettings.loginType
    }

    override fun isAutoRefreshEnabled(): Boolean {
        return autoRefreshEnabled.value()
    }

    override fun getCurrentAccountId(): String {
        return accountStore.getUserId()
    }

    override suspend fun refreshIfBaseAccount() {
        if (accountTypeResolver.getUserType(accountStore.getUserId()) == ApiKind.BASE) {
            accountStore.logoutInstagram()
        }
    }

    override suspend fun logout() {
        // Read once so every later step, including alarm cancellation after the active user
        // changes, refers to the account being logged out.
        val userId = accountStore.getUserId()
        // The app source is set before removeUser deletes the user.
        if (accountTypeResolver.getUserType(userId) == ApiKind.PRIVATE_API) {
            alarmRepository.setAppSource(userId, Source.INSTAGRAM)
        }
        accountTypeResolver.removeUser(userId)
        accountStore.logoutCurrentUser()

        // The first remaining id becomes the new active account; with none left, the anonymous
        // logout state is emitted instead.
        val newId = accountStore.getUserIds().firstOrNull()
        if (newId != null) {
            cancelAssetsAlarms(userId)
            accountStore.setActiveUser(newId)
            logoutEvents.emit(Unit)
        } else {
            navigationEvents.emit(LoginState.LOGOUT_TO_ANONYMOUS)
        }
    }

    suspend fun cancelAssetsAlarms(userId: String) {
        val alarmsOfUser = alarmRepository.getAlarmsForAccount(userId)
        alarmsOfUser.forEach { asset ->
            if (asset.timestampSchedule != 0L)
                alarmScheduler.cancel(asset.uuid, AlarmReceiver::class.java)
        }
    }

    override suspend fun switchAccount(item: AccountPickerItem) {
        // Picking the account that is already active does nothing and emits no event.
        if (accountStore.getUserId() != item.userId) {
            accountStore.setActiveUser(item.userId)
            logoutEvents.emit(Unit)
        }
    }
}
