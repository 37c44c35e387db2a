/*
 * Contract for the subscription paywall: plan selection and paywall settings, suspending restore
 * and purchase calls that return BillingResult2, click logging, and flows of plan, discount and
 * loading state.
 */
package subscriptions

import android.app.Activity
import app.purchase.LoadState
import app.subscriptions.SubscriptionsMainInfoItem
import app.subscriptions.SubscriptionsMainItem
import result.BillingResult2
import kotlinx.coroutines.flow.Flow

interface SubscriptionsMainInteractor {
    fun isPremium(): Boolean
    fun setShowDiscount(value: Boolean)
    fun setPlacement(value: String)
    fun setAnalyticsEnabled(value: Boolean)
    fun setHasTrial(value: Boolean)
    fun setSelectedPlanId(value: String)
    fun shouldShowPaywall(): Boolean
    fun hasSeenIntro(): Boolean
    suspend fun restorePurchases(): BillingResult2<Unit>
    fun selectPlan(id: String)
    fun logCloseClick()
    fun logContinueClick()
    fun logRestoreClick()
    suspend fun syncSubscriptions()
    suspend fun buySelected(activity: Activity): BillingResult2<Unit>
    /**
     * Returns a snapshot of the plan state; getPlansFlow gives the same state as a stream.
     */
    fun getSelectedPlan(): LoadState
    fun getSelectedProductId(): String
    /**
     * With refresh true, the implementation also sets the billing user id and analytics user
     * properties before building the list.
     */
    fun getSubscriptionsList(refresh: Boolean): MutableList<SubscriptionsMainItem>
    fun getBenefits(): MutableList<SubscriptionsMainInfoItem>
    fun getPlansFlow(): Flow<LoadState>
    fun getDiscountFlow(): Flow<Boolean>
    fun getLoadingFlow(): Flow<Boolean>
}
