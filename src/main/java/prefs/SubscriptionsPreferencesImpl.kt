/*
 * Keeps each screen value in a field that one setter writes and one getter reads. Some pairs
 * differ in name: setSelectedPlanId feeds getPaywallPlacement, setShowDiscount feeds
 * isObdeVoEnabled, setObdeVoShown feeds isPaywallEnabled, and setHasTrial feeds hasSeenIntro. Only
 * isPremium reads outside state, the shared subscription state passed in.
 */
package prefs

import app.subscriptions.SubscriptionsMainInfoItem
import feed.state.ObservableState
import io.selvimex.inpreview.R

/**
 * Keeps the state of the subscriptions screen in memory. isPremium follows the subscription state
 * that the purchases repository publishes.
 */
class SubscriptionsPreferencesImpl(
    private val subscriptionState: ObservableState<Boolean>
) : SubscriptionsPreferences {

    /**
     * Stays empty until the screen sets it from its arguments or the user's choice.
     */
    private var selectedProductId = ""
    private var placement = ""
    // The placement whose paywall the screen shows until the arguments name another one.
    private var paywallPlacement = "android.main.2"
    private var obdeVoEnabled = false
    private var obdeVoShown = false
    private var transparent = false
    private var canGoBack = false

    override fun getSelectedProductId(): String = selectedProductId

    override fun setSelectedProductId(id: String) {
        selectedProductId = id
    }

    override fun getPlacement(): String = placement

    override fun setPlacement(value: String) {
        placement = value
    }

    override fun getPaywallPlacement(): String = paywallPlacement

    override fun setSelectedPlanId(value: String) {
        paywallPlacement = value
    }

    override fun setShowDiscount(value: Boolean) {
        obdeVoEnabled = value
    }

    override fun isObdeVoEnabled(): Boolean = obdeVoEnabled

    override fun setObdeVoShown(value: Boolean) {
        obdeVoShown = value
    }

    override fun isPaywallEnabled(): Boolean = obdeVoShown

    override fun setAnalyticsEnabled(value: Boolean) {
        transparent = value
    }

    override fun setHasTrial(value: Boolean) {
        canGoBack = value
    }

    override fun hasSeenIntro(): Boolean = canGoBack

    /**
     * Reads the state's current value on every call, so a purchase shows here without rebuilding
     * this object.
     */
    override fun isPremium(): Boolean = subscriptionState.value()

    /**
     * Builds a new list of three pages on each call, with ids 0 to 2. Only the first page's image
     * depends on hasAccess: the access picture when true and the plan picture when false.
     */
    override fun getBenefits(hasAccess: Boolean): MutableList<SubscriptionsMainInfoItem> = mutableListOf(
        SubscriptionsMainInfoItem(
            0,
            if (hasAccess) R.drawable.img_subscriptions_main_info_access else R.drawable.img_subscriptions_main_info_plan,
            R.string.subscriptions_main_info_plan
        ),
        SubscriptionsMainInfoItem(1, R.drawable.img_subscriptions_main_info_filters, R.string.subscriptions_main_info_filters),
        SubscriptionsMainInfoItem(2, R.drawable.img_subscriptions_main_info_reminders, R.string.subscriptions_main_info_reminders)
    )
}
