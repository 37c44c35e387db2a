/*
 * Stores subscription and review-prompt settings in a PrefsStore, one fixed key per property, to
 * implement SubscriptionSettings. Each getter reads its key directly from the store on every
 * access, and each setter writes straight back, so the next read sees the new value. Flags that
 * have never been set read as false. The two numeric settings fall back to the defaults in the
 * companion object.
 */
package io

import remoteconfig.model.LoginType
import app.prefs.PrefsStore

class PreferencesSubscriptionSettings(private val preferences: PrefsStore) : SubscriptionSettings {

    companion object {
        /**
         * These strings are the keys written to the store, so renaming one makes values already
         * saved under the old key unreachable.
         */
        private const val PREF_SUBS_ONBOARDING_ENABLED = "subscriptions_onboarding_enabled"
        private const val PREF_LOGIN_TYPE = "login_type"
        private const val PREF_SUBS_LIMITED_TIME_OFFER_ENABLED = "subs_limited_time_offer_enabled"
        private const val PREF_SUBS_LIMITED_TIME_OFFER_DURATION = "subs_limited_time_offer_duration"
        private const val PREF_REQUEST_REVIEW_APP_LAUNCHES_COUNT = "request_review_app_launches_count"

        /**
         * subsLimitedTimeOfferDuration reads 180 until a value is first written.
         */
        private const val DEFAULT_SUBS_LIMITED_TIME_OFFER_DURATION = 180L
        /**
         * requestReviewAppLaunchesCount reads 3 until a count is written.
         */
        private const val DEFAULT_REQUEST_REVIEW_APP_LAUNCHES_COUNT = 3L
    }

    override var isSubscriptionsOnboardingEnabled: Boolean
        get() = preferences.getBoolean(PREF_SUBS_ONBOARDING_ENABLED, false)
        set(value) = preferences.putBoolean(PREF_SUBS_ONBOARDING_ENABLED, value)

    // Unknown stored values fall back to ALL
    override val loginType: LoginType
        get() = when (preferences.getString(PREF_LOGIN_TYPE, "")) {
            LoginType.NO_LOGIN.value -> LoginType.NO_LOGIN
            LoginType.BASIC_LOGIN.value -> LoginType.BASIC_LOGIN
            else -> LoginType.ALL
        }

    /**
     * Saves the string unchecked, so the mapping to a LoginType happens only in the getter; pass a
     * LoginType's value to have it read back as that type.
     */
    override fun setLoginType(loginType: String) {
        preferences.putString(PREF_LOGIN_TYPE, loginType)
    }

    override var isSubsLimitedTimeOfferEnabled: Boolean
        get() = preferences.getBoolean(PREF_SUBS_LIMITED_TIME_OFFER_ENABLED, false)
        set(value) = preferences.putBoolean(PREF_SUBS_LIMITED_TIME_OFFER_ENABLED, value)

    override var subsLimitedTimeOfferDuration: Long
        get() = preferences.getLong(PREF_SUBS_LIMITED_TIME_OFFER_DURATION, DEFAULT_SUBS_LIMITED_TIME_OFFER_DURATION)
        set(value) = preferences.putLong(PREF_SUBS_LIMITED_TIME_OFFER_DURATION, value)

    override var requestReviewAppLaunchesCount: Long
        get() = preferences.getLong(PREF_REQUEST_REVIEW_APP_LAUNCHES_COUNT, DEFAULT_REQUEST_REVIEW_APP_LAUNCHES_COUNT)
        set(value) = preferences.putLong(PREF_REQUEST_REVIEW_APP_LAUNCHES_COUNT, value)
}
