/*
 * Lists the app's navigation destinations as an enum of NavigationTarget. Each constant's value is
 * its own name in lower case, so the strings are unique and map one to one onto the constants.
 */
package app.screen

import feed.navigation.NavigationTarget

/**
 * value overrides the NavigationTarget property, so code that only knows the interface reads these
 * strings.
 */
enum class ScreenRoute(override val value: String) : NavigationTarget {
    BACK("back"),
    AUTH_TYPE("auth_type"),
    INSTAGRAM_LOGIN("instagram_login"),
    NO_LOGIN("no_login"),
    NO_LOGIN_WITH_BACK("no_login_with_back"),
    PRIVATE_ACCOUNT("private_account"),
    API_ERROR("api_error"),
    HELP("help"),
    ROOT_FEED("root_feed"),
    ROOT("root"),
    ACCOUNT_PICKER("account_picker"),
    SETTINGS("settings"),
    SUBSCRIPTIONS_MAIN("subscriptions_main"),
    SUBSCRIPTIONS_MAIN_MODAL("subscriptions_main_modal"),
    SUBSCRIPTIONS_MAIN_DEBUG("subscriptions_main_debug"),
    PAY_UP_FRONT("pay_up_front"),
    PAY_UP_FRONT_DEBUG("pay_up_front_debug"),
    LIMITED_TIME_OFFER("limited_time_offer"),
    LIMITED_TIME_OFFER_DEBUG("limited_time_offer_debug"),
    ONBOARDING("onboarding"),
    POST("post"),
    ROOT_POST("root_post"),
    CAPTION("caption"),
    HIDDEN_PHOTOS("hidden_photos"),
    SUPPORT("support"),
    MORE_APPS("more_apps"),
    MORE_APPS_URL("more_apps_url"),
    BUCKET_PICKER("bucket_picker"),
    RATE_US("rate_us"),
    INSTAGRAM_LOGIN_ERROR("instagram_login_error"),
    PRIVACY_POLICY("privacy_policy"),
    TERMS_OF_USE("terms_of_use"),
    INSTAGRAM("instagram"),
    INSTAGRAM_APP("instagram_app"),
    INSTAGRAM_SHARE("instagram_share"),
    INSTAGRAM_PROFILE("instagram_profile"),
    READ_WRITE_PERMISSION("read_write_permission"),
    APP_SETTINGS("app_settings"),
    RATE_APP("rate_app"),
    SAVE_SHARE("save_share"),
    OTHER_SHARE("other_share"),
    MORE_PRESETS("more_presets"),
    DEVELOPER_MENU("developer_menu"),
    /**
     * A new constant needs a comma after this one and a unique lowercase value that follows the
     * same naming pattern.
     */
    DEVELOPER_MENU_INFO("developer_menu_info")
}
