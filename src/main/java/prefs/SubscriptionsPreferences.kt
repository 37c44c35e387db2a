package prefs

import app.subscriptions.SubscriptionsMainInfoItem

/**
 * State of one subscriptions screen: the arguments it was opened with, the selected plan and the
 * info pages it shows.
 */
interface SubscriptionsPreferences {
    fun getSelectedProductId(): String
    fun setSelectedProductId(id: String)
    fun getPlacement(): String
    fun setPlacement(value: String)
    fun getPaywallPlacement(): String
    fun setSelectedPlanId(value: String)
    fun setShowDiscount(value: Boolean)
    fun isObdeVoEnabled(): Boolean
    fun setObdeVoShown(value: Boolean)
    fun isPaywallEnabled(): Boolean
    fun setAnalyticsEnabled(value: Boolean)
    fun setHasTrial(value: Boolean)
    fun hasSeenIntro(): Boolean
    fun isPremium(): Boolean
    fun getBenefits(hasAccess: Boolean): MutableList<SubscriptionsMainInfoItem>
}
