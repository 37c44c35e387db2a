/*
 * Settings for subscriptions, review prompts and login, plus fetching the config and producing or
 * copying debug text.
 */
package remoteconfig.settings

import remoteconfig.model.LoginType

interface RemoteConfigRepository {

    val isSubscriptionsOnboardingEnabled: Boolean
    val loginType: LoginType

    fun copyDebugInfo()
    fun getRequestReviewAppLaunchesCount(): Long
    fun isLimitedTimeOfferEnabledText(): Boolean
    fun getLimitedTimeOfferDuration(): Long
    fun fetchConfig()
    fun getDebugInfo(): String
}
