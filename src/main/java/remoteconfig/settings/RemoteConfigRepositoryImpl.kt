/*
 * Exposes settings by reading them from SubscriptionSettings, while fetchConfig separately asks
 * Firebase Remote Config to fetch and activate values and only logs the outcome. The getters
 * therefore return whatever the preferences hold, because nothing in this class copies fetched
 * values into them. getDebugInfo formats those same getters as text, and copyDebugInfo puts that
 * text on the clipboard.
 */
package remoteconfig.settings

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.SubscriptionSettings
import logging.Logging
import remoteconfig.model.RemoteConfigKey
import utils.copyToClipboard
import java.util.concurrent.TimeUnit

class RemoteConfigRepositoryImpl(
    private val context: Context,
    private val remoteConfig: FirebaseRemoteConfig,
    private val preferences: SubscriptionSettings
) : RemoteConfigRepository {

    /**
     * The fetch completes asynchronously, so the getters may still return old values right after
     * this call returns. On success every active key is logged as a string; on failure the
     * exception is logged.
     */
    override fun fetchConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                logRemoteConfigValue("Config params updated", task.result)
                remoteConfig.all.forEach { (key, value) -> logRemoteConfigValue(key, value.asString()) }
            } else {
                logRemoteConfigValue("Config params update failed", task.exception)
            }
        }
    }

    override val loginType get() = preferences.loginType

    override fun getRequestReviewAppLaunchesCount(): Long {
        return preferences.requestReviewAppLaunchesCount
    }

    override val isSubscriptionsOnboardingEnabled: Boolean
        get() = preferences.isSubscriptionsOnboardingEnabled

    override fun isLimitedTimeOfferEnabledText(): Boolean {
        return preferences.isSubsLimitedTimeOfferEnabled
    }

    /**
     * The stored duration is in minutes, so for example 15 becomes 900000 milliseconds.
     */
    override fun getLimitedTimeOfferDuration(): Long {
        return TimeUnit.MINUTES.toMillis(preferences.subsLimitedTimeOfferDuration)
    }

    /**
     * Produces one "key: value" line per setting, keyed by the RemoteConfigKey names, and shows
     * the offer duration in milliseconds rather than the stored minutes.
     */
    override fun getDebugInfo(): String {
        return "${RemoteConfigKey.REQUEST_REVIEW_APP_LAUNCHES_COUNT.value}: ${preferences.requestReviewAppLaunchesCount}" +
            "\n${RemoteConfigKey.SUBSCRIPTIONS_ONBOARDING_ENABLED.value}: $isSubscriptionsOnboardingEnabled" +
            "\n${RemoteConfigKey.SUBS_LIMITED_TIME_OFFER_ENABLED.value}: ${isLimitedTimeOfferEnabledText()}" +
            "\n${RemoteConfigKey.SUBS_LIMITED_TIME_OFFER_DURATION.value}: ${getLimitedTimeOfferDuration()}" +
            "\n${RemoteConfigKey.LOGIN_TYPE.value}: ${loginType.value}"
    }

    override fun copyDebugInfo() {
        copyToClipboard(context, getDebugInfo())
    }

    /**
     * Every line takes the form "Remote Config: key = value", including the success and failure
     * summaries, where the key is a message.
     */
    fun logRemoteConfigValue(key: String, value: Any?) {
        Logging.log("Remote Config: $key = $value")
    }
}
