/*
 * Contract for subscription settings, where the login type is read back as a LoginType but written
 * as a plain string.
 */
package io

import remoteconfig.model.LoginType

interface SubscriptionSettings {
    var isSubscriptionsOnboardingEnabled: Boolean
    val loginType: LoginType
    fun setLoginType(loginType: String)
    var isSubsLimitedTimeOfferEnabled: Boolean
    var subsLimitedTimeOfferDuration: Long
    var requestReviewAppLaunchesCount: Long
}
