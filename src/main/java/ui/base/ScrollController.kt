package ui.base

/**
 * Click actions that a binding runs: the developer menu's rows and an item's click. Each one that
 * an implementation leaves out does nothing.
 */
interface ScrollController {
    val clickAction: () -> Unit get() = {}

    val backAction: () -> Unit get() = {}
    val subscriptionsMainAction: () -> Unit get() = {}
    val subscriptionsAltAction: () -> Unit get() = {}
    val limitedTimeOfferAction: () -> Unit get() = {}
    val obdeVoAction: () -> Unit get() = {}
    val instagramLoginAction: () -> Unit get() = {}
    val noLoginWithBackAction: () -> Unit get() = {}
    val rateUsAction: () -> Unit get() = {}
    val authTypeAction: () -> Unit get() = {}
    val showScreenAction: () -> Unit get() = {}
    val onboardingAction: () -> Unit get() = {}
    val syncAnalyticsAction: () -> Unit get() = {}
    val purchaserInfoAction: () -> Unit get() = {}
    val purchasePaywallsAction: () -> Unit get() = {}
    val purchaseProductsAction: () -> Unit get() = {}
    val remoteConfigAction: () -> Unit get() = {}
    val resetInteractorAction: () -> Unit get() = {}
    val flushLogsAction: () -> Unit get() = {}
    val changeLanguageAction: () -> Unit get() = {}
    val crashAction: () -> Unit get() = {}
}
