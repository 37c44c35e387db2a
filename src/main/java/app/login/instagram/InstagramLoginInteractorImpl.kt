/*
 * Backs the sign-in web page: it supplies the auth repository's headers, tells the page's urls
 * apart, and signs the account in on the closing url. auth authenticates from the url, stores the
 * account as BASE and fetches its name. It then logs out other accounts with the same name,
 * removing their alarms, and saves the user. Last, it emits one login-state or active-users event,
 * followed by a users-info event. Sign-in is offered only when the remote config enables
 * subscription onboarding and no subscription is active.
 */
package app.login.instagram

import alarms.AlarmRepository
import analytics.AnalyticsService
import app.auth2.AuthRepository
import app.capture.CaptureControl
import app.users.repository.UsersRepository
import feed.state.ObservableState
import flow.FlowCollector
import login.LoginState
import model.ApiKind
import remoteconfig.settings.RemoteConfigRepository

class InstagramLoginInteractorImpl(
    val loginStateEmitter: FlowCollector<LoginState>,
    val usersInfoEmitter: FlowCollector<Unit>,
    val usersActiveEmitter: FlowCollector<Unit>,
    val subscriptionStateWatcher: ObservableState<Boolean>,
    val authRepository: AuthRepository,
    val userRepository: UsersRepository,
    val router: CaptureControl,
    val remoteConfig: RemoteConfigRepository,
    val alarmRepository: AlarmRepository,
    val analytics: AnalyticsService
) : InstagramLoginInteractor {

    // The sign-in page is loaded with the app's request headers.
    override fun getCookies(): Map<String, String> = authRepository.getHeaders()

    // The sign-in ends on the app's own url that carries the token and the user id.
    override fun isAppDeepLink(url: String): Boolean = url.contains("auth?token=")

    override fun isInstagramUrl(url: String): Boolean = url.startsWith("https://web.service.example/")

    override suspend fun auth(url: String) {
        // The previous current id tells apart three cases: a first account, the current account
        // signing in again, and an added account.
        val oldValue = authRepository.getUserId()
        val id = authRepository.authenticate(url)
        // An empty id throws IllegalStateException before anything is stored.
        check(id.isNotEmpty()) { "The sign-in result holds no token or user id" }
        userRepository.setUserType(id, ApiKind.BASE)
        val username = userRepository.updateUserName(id)
        // An account of the same name found without login gives way to the signed-in one.
        for (value in userRepository.getAllUsers().values) {
            // The name match ignores case ("Anna" matches "anna"). The new id is skipped, so the
            // account never logs itself out.
            if (value.userName.compareTo(username, true) == 0 && id != value.id) {
                authRepository.logoutUser(value.id)
                alarmRepository.removeAlarmsForAccount(value.id, id)
            }
        }
        userRepository.saveUser(id, username, ApiKind.BASE, "")
        // With exactly one stored id and a changed current user, this emits NEW_LOGIN. An
        // unchanged current user emits LOGGED_IN. Otherwise, for example a second account becoming
        // current, it emits only the active-users event.
        if (authRepository.getUserIds().size == 1 && oldValue != authRepository.getUserId()) {
            loginStateEmitter.emit(LoginState.NEW_LOGIN)
        } else if (oldValue == authRepository.getUserId()) {
            loginStateEmitter.emit(LoginState.LOGGED_IN)
        } else {
            usersActiveEmitter.emit(Unit)
        }
        // Sent after every successful auth, whichever branch ran above.
        usersInfoEmitter.emit(Unit)
    }

    override fun clearSession() {
        router.capture()
    }

    override fun isLoginAvailable(): Boolean =
        remoteConfig.isSubscriptionsOnboardingEnabled && !subscriptionStateWatcher.value()

    override fun trackLoginShown() {
        // Runs the same router call as clearSession before logging the screen event.
        router.capture()
        analytics.logAmplitudeEvent("screen_login_shown", mapOf("type" to "instagram"))
    }

    override fun trackLoginCancel() {
        analytics.logAmplitudeEvent(
            "screen_login_action",
            mapOf("type" to "instagram", "action" to "cancel")
        )
    }

    override fun trackLoginResult(success: Boolean) {
        // The result field is "ok" for success and "fail" otherwise.
        analytics.logAmplitudeEvent(
            "screen_login_action",
            mapOf("type" to "instagram", "action" to "login", "result" to if (success) "ok" else "fail")
        )
    }
}
