/*
 * Implements NoLoginInteractor by logging analytics events for the login screen and, in
 * searchUser, turning a found user into the stored, active account. searchUser looks the name up
 * and saves the user's type, picture and name. It then adds and activates the id and logs out
 * older accounts with the same name. Finally it emits one login-state or users-active signal,
 * followed by a users-info signal. Every searchUser path returns the lookup result passed through
 * resultFactory.clearValue. Login availability combines a remote config flag with the current
 * subscription state.
 */
package nologin

import app.capture.CaptureControl
import remoteconfig.settings.RemoteConfigRepository
import app.users.repository.UsersRepository
import app.auth2.AuthRepository
import alarms.AlarmRepository
import analytics.AnalyticsService
import purchase.PurchaseRepository
import flow.FlowCollector
import login.LoginState
import feed.state.ObservableState
import api.result.Outcome
import result.BillingResult2
import model.ApiKind

class NoLoginInteractorImpl(
    val router: CaptureControl,
    val sessionManager: RemoteConfigRepository,
    val userRepository: UsersRepository,
    val activeUsers: AuthRepository,
    val accountStore: AlarmRepository,
    val analytics: AnalyticsService,
    val purchasesRepository: PurchaseRepository,
    val loginStateEmitter: FlowCollector<LoginState>,
    val loginStateWatcher: ObservableState<LoginState>,
    val usersActiveEmitter: FlowCollector<Unit>,
    val usersInfoEmitter: FlowCollector<Unit>,
    val subscriptionStateWatcher: ObservableState<Boolean>,
    val resultFactory: Outcome<Unit>,
) : NoLoginInteractor {
    override fun onLoginScreenShown() {
        router.capture()
        analytics.logAmplitudeEvent(
            "screen_login_shown",
            mapOf("type" to "password-less")
        )
    }

    // Logs out stored accounts with the same username but another id and moves their alarms to the new id.
    suspend fun checkUserWithUsernameExist(userId: String, username: String) {
        val existingUsers = userRepository.getAllUsers()

        // Every stored user is compared, so several matching entries are all logged out in one
        // pass.
        for ((key, value) in existingUsers) {
            // User names match ignoring case, and an entry already holding the new id is left
            // alone.
            if (value.userName.compareTo(username, true) == 0 && userId != value.id) {
                activeUsers.logoutUser(value.id)
                accountStore.removeAlarmsForAccount(value.id, userId)
            }
        }
    }

    override fun onLoginCancelled() {
        analytics.logAmplitudeEvent(
            "screen_login_action",
            mapOf("type" to "password-less", "action" to "cancel")
        )
    }

    override fun onLoginResult(success: Boolean) {
        analytics.logAmplitudeEvent(
            "screen_login_action",
            mapOf("type" to "password-less", "action" to "login", "result" to if (success) "ok" else "fail")
        )
    }

    override suspend fun searchUser(username: String): BillingResult2<*> {
        // Read before any account changes, so the branch at the end can tell whether the active
        // user changed.
        val oldValue = activeUsers.getUserId()
        val user = userRepository.searchUser(username)
        if (!user.isSuccess()) {
            return resultFactory.clearValue(user)
        }
        // A successful lookup without a value or without an id is returned through clearValue with
        // nothing stored.
        val foundUser = user.value ?: return resultFactory.clearValue(user)
        val id = foundUser.id ?: return resultFactory.clearValue(user)
        userRepository.setUserType(id, ApiKind.PRIVATE_API)
        user.value?.profilePictureUrl?.let {
            userRepository.rememberUser(id, it)
        }
        user.value?.username?.let {
            userRepository.saveUserName(id, it)
        }

        // The id is stored and made active; earlier accounts of the same name are then logged out.
        activeUsers.addAccount(id)
        activeUsers.setActiveUser(id)
        checkUserWithUsernameExist(id, username)
        userRepository.saveUser(
            id, username, ApiKind.PRIVATE_API, user.value?.profilePictureUrl ?: ""
        )
        // For example, a first login with one stored id afterwards gives NEW_LOGIN. Searching the
        // already active user gives LOGGED_IN. Adding a further account emits only the
        // users-active signal.
        if (activeUsers.getUserIds().size == 1 && oldValue != activeUsers.getUserId()) {
            loginStateEmitter.emit(LoginState.NEW_LOGIN)
        } else if (oldValue == activeUsers.getUserId()) {
            loginStateEmitter.emit(LoginState.LOGGED_IN)
        } else {
            usersActiveEmitter.emit(Unit)
        }
        usersInfoEmitter.emit(Unit)
        return resultFactory.clearValue(user)
    }

    override fun navigateToLogin() {
        router.capture()
    }

    override fun isLoginAvailable(): Boolean {
        // Login is offered only when the onboarding flag is on and the subscription state value is
        // false.
        return sessionManager.isSubscriptionsOnboardingEnabled && !subscriptionStateWatcher.value()
    }
}
