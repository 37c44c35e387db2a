package auth

import analytics.AnalyticsService
import app.capture.CaptureControl
import feed.state.ObservableState
import remoteconfig.model.LoginType
import remoteconfig.settings.RemoteConfigRepository

class AuthTypeInteractorImpl(
    val subscriptionStateWatcher: ObservableState<Boolean>,
    val router: CaptureControl,
    val remoteConfig: RemoteConfigRepository,
    val analytics: AnalyticsService
) : AuthTypeInteractor {

    override fun onEnter() {
        router.capture()
        analytics.logAmplitudeEvent("screen_login_shown", mapOf("type" to "choice"))
    }

    override fun onContinue() {
        analytics.logAmplitudeEvent("screen_login_action", mapOf("type" to "choice", "action" to "continue"))
    }

    // Skipping the login also ends onboarding, so the next start opens the feed.
    override fun onSkip() {
        router.capture()
    }

    override fun onDismiss() {
        analytics.logAmplitudeEvent("screen_login_action", mapOf("type" to "choice", "action" to "cancel"))
    }

    // The subscriptions screen follows while onboarding offers it and nothing is subscribed yet.
    override fun hasSubscription(): Boolean =
        remoteConfig.isSubscriptionsOnboardingEnabled && !subscriptionStateWatcher.value()

    override fun loginType(): LoginType = remoteConfig.loginType
}
