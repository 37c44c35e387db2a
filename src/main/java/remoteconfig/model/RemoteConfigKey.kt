package remoteconfig.model

/**
 * The remote-config parameters that the app reads; [value] is the parameter's key.
 */
enum class RemoteConfigKey(val value: String) {
    REQUEST_REVIEW_APP_LAUNCHES_COUNT("request_review_app_launches_count"),
    SUBSCRIPTIONS_ONBOARDING_ENABLED("subscriptions_onboarding_enabled"),
    SUBS_LIMITED_TIME_OFFER_ENABLED("subs_limited_time_offer_enabled"),
    SUBS_LIMITED_TIME_OFFER_DURATION("subs_limited_time_offer_duration"),
    LOGIN_TYPE("login_type")
}
