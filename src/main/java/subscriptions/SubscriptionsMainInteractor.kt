package subscriptions

import android.app.Activity
import app.purchase.LoadState
import app.subscriptions.SubscriptionsMainInfoItem
import app.subscriptions.SubscriptionsMainItem
import billing.BillingResult
import flows.EventFlow

/**
 * Main paywall: plan selection, purchase and restore, click analytics, and observable plan,
 * discount and loading state.
 */
interface SubscriptionsMainInteractor {
    fun isPremium(): Boolean
    fun setShowDiscount(value: Boolean)
    fun setPlacement(value: String)
    fun setAnalyticsEnabled(value: Boolean)
    fun setHasTrial(value: Boolean)
    fun setSelectedPlanId(value: String)
    fun shouldShowPaywall(): Boolean
    fun hasSeenIntro(): Boolean
    suspend fun restorePurchases(): BillingResult<Unit>
    fun selectPlan(id: String)
    fun logCloseClick()
    fun logContinueClick()
    fun logRestoreClick()
    suspend fun syncSubscriptions()
    suspend fun buySelected(activity: Activity): BillingResult<Unit>
    /**
     * Current plan load state; getPlansFlow emits its changes.
     */
    fun getSelectedPlan(): LoadState
    fun getSelectedProductId(): String
    /**
     * When refresh is true, the user id and offer properties are also pushed to billing and
     * analytics.
     */
    fun getSubscriptionsList(refresh: Boolean): MutableList<SubscriptionsMainItem>
    fun getBenefits(): MutableList<SubscriptionsMainInfoItem>
    fun getPlansFlow(): EventFlow<LoadState>
    fun getDiscountFlow(): EventFlow<Boolean>
    fun getLoadingFlow(): EventFlow<Boolean>
}
