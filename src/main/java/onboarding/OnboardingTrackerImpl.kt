/*
 * Implements onboarding tracking by reading premium and promo flags from AppSettings and the login
 * type from RemoteConfigRepository, and by sending screen events to analytics.
 */
package onboarding

import analytics.AnalyticsService
import remoteconfig.model.LoginType
import remoteconfig.settings.RemoteConfigRepository
import settings.AppSettings

class OnboardingTrackerImpl(
    private val preferences: AppSettings,
    private val repository: RemoteConfigRepository,
    private val analytics: AnalyticsService
) : OnboardingTracker {

    /**
     * Access is granted to premium users, or when a promo is both active and valid; an active but
     * invalid promo gives no access.
     */
    override fun hasAccess() = preferences.isPremium() || (preferences.isPromoActive() && preferences.isPromoValid())

    override fun logScreenShown(screen: Int) {
        // Only screen indices 0 to 3 map to an event; any other index logs nothing.
        val event = when (screen) {
            0 -> "onboarding_screen1_shown"
            1 -> "onboarding_screen2_shown"
            2 -> "onboarding_screen3_shown"
            3 -> "onboarding_screen4_shown"
            else ->  null
        }
        if (event != null) analytics.logAmplitudeEvent(event)
    }

    override fun getRepository(): LoginType {
        return repository.loginType
    }
}
