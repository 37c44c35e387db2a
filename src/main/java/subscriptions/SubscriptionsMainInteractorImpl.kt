/*
 * Backs the subscription paywall by keeping paywall choices in SubscriptionsPreferences,
 * delegating offers, restore and purchases to PurchaseRepository, and logging screen actions and
 * purchase results to analytics. Three injected ObservableState holders for the selected plan,
 * loading and discount shown are only read here, as current values or flows. getSubscriptionsList
 * picks a default product when none is selected, and buySelected and logContinueClick then read
 * that id back. Screen-action and purchase-result events go through shouldTrackAnalytics.
 */
package subscriptions

import android.app.Activity
import app.mapping3.EntityMapper
import app.purchase.LoadState
import app.purchase.PurchaseProduct
import app.subscriptions.SubscriptionsMainInfoItem
import app.subscriptions.SubscriptionsMainItem
import feed.state.ObservableState
import paywall.ProductPeriod
import paywall.TrialPeriod
import prompt.PromptState
import purchase.PurchaseRepository
import analytics.AnalyticsService
import result.BillingResult2
import kotlinx.coroutines.flow.Flow
import io.selvimex.inpreview.BuildConfig
import prefs.SubscriptionsPreferences
import settings.AppSettings

class SubscriptionsMainInteractorImpl(
    private val billing: PurchaseRepository,
    private val preferences: SubscriptionsPreferences,
    private val appSettings: AppSettings,
    private val session: PromptState,
    private val analytics: AnalyticsService,
    private val selectedPlan: ObservableState<LoadState>,
    private val isLoading: ObservableState<Boolean>,
    private val isDiscountShown: ObservableState<Boolean>,
    private val benefitsCache: EntityMapper<PurchaseProduct, SubscriptionsMainItem>,
    private val durationCache: EntityMapper<String, ProductPeriod>,
    private val trialCache: EntityMapper<Long, TrialPeriod>,
    private val idCache: EntityMapper<String, String>
) : SubscriptionsMainInteractor {

    override suspend fun syncSubscriptions() {
        billing.flushEvents()
    }

    override fun logContinueClick() {
        val productId = preferences.getSelectedProductId()
        if (shouldTrackAnalytics()) {
            // A missing timestamp is passed to the trial mapper as 0L.
            val trialPeriod = trialCache.convertOne(billing.getTimestamp(productId) ?: 0L)
            val properties: MutableMap<String, Any> = hashMapOf(
                "action" to "continue",
                "placement" to preferences.getPlacement(),
                "subs_duration" to durationCache.convertOne(productId).value
            )
            // trial_duration is added only when billing is activated and the product has a trial;
            // otherwise the event carries just action, placement and subs_duration.
            if (billing.isActivated() && trialPeriod != TrialPeriod.NO_TRIAL) {
                properties["trial_duration"] = trialPeriod.value
            }
            analytics.logAmplitudeEvent("subs_screen_action", properties)
        }
    }

    override fun shouldShowPaywall(): Boolean {
        // All three must hold; for example, a discount shown while loading is true still returns
        // false.
        return preferences.isPaywallEnabled() && isDiscountShown.value() && !isLoading.value()
    }

    override fun logCloseClick() {
        if (shouldTrackAnalytics()) {
            val properties = hashMapOf<String, Any>(
                "action" to "close",
                "placement" to preferences.getPlacement()
            )
            analytics.logAmplitudeEvent("subs_screen_action", properties)
        }
    }

    override fun logRestoreClick() {
        if (shouldTrackAnalytics()) {
            val properties = hashMapOf<String, Any>(
                "action" to "restore",
                "placement" to preferences.getPlacement()
            )
            analytics.logAmplitudeEvent("subs_screen_action", properties)
        }
    }

    override suspend fun restorePurchases(): BillingResult2<Unit> {
        return billing.fetchPurchaseInfo()
    }

    override suspend fun buySelected(activity: Activity): BillingResult2<Unit> {
        // Activation is captured before the purchase, so the trial check below uses the state from
        // before buying.
        val isActivated = billing.isActivated()
        val productId = preferences.getSelectedProductId()
        val result = billing.makePurchase(activity, productId, preferences.getPaywallPlacement())
        if (result.isSuccess()) {
            // The selected id is read again after the suspended purchase returns; if the selection
            // changed meanwhile, analytics use the new id rather than the one bought.
            val currentProductId = preferences.getSelectedProductId()
            if (shouldTrackAnalytics()) {
                val oneClickId = idCache.convertOne(currentProductId)
                // The AppsFlyer event is sent only when the id mapper returns a non-null value.
                oneClickId?.let(analytics::logAppsFlyerEvent)
                val trialPeriod = trialCache.convertOne(billing.getTimestamp(currentProductId) ?: 0L)
                val properties: MutableMap<String, Any> = hashMapOf(
                    "subs_duration" to durationCache.convertOne(currentProductId).value,
                    "placement" to preferences.getPlacement(),
                    "is_discount" to billing.isProductPurchased(currentProductId),
                    "session_id" to session.getPromptCount()
                )
                if (isActivated && trialPeriod != TrialPeriod.NO_TRIAL) {
                    properties["trial_duration"] = trialPeriod.value
                }
                analytics.logAmplitudeEvent("subs_result", properties)
            }
        }
        // The billing result is returned unchanged, whether or not analytics ran.
        return result
    }

    override fun setShowDiscount(value: Boolean) {
        preferences.setShowDiscount(value)
    }

    override fun getSubscriptionsList(refresh: Boolean): MutableList<SubscriptionsMainItem> {
        // The paywall placement is the receiver here, so this in the block below is that placement
        // string.
        return with(preferences.getPaywallPlacement()) {
            //Get user offer
            val offer = billing.getOffer(this)

            //Get list of products
            val products = offer?.let {
                // Records whether the offer has that product and the feature is enabled, before
                // the product is removed from the list.
                preferences.setObdeVoShown(it?.obdeVoProductId != null && preferences.isObdeVoEnabled())
                //Filter out payup front option
                billing.getPaywallsForPlacement(this).filter { product ->
                    product.id != it?.obdeVoProductId
                }
            } ?: run {
                // Without an offer, products come from a fixed placement rather than the current
                // one.
                billing.getPaywallsForPlacement("android.main.2")
            }

            if (refresh) {
                // The offer is fetched again after the user id is set, and each entry of its
                // amplitudeUserProperty map becomes an analytics user property; this step is not
                // gated by shouldTrackAnalytics.
                billing.setUserId(this)
                billing.getOffer(this)
                    ?.amplitudeUserProperty
                    ?.let { props ->
                        props.forEach {
                            analytics.setUserProperty(it.key, it.value)
                        }
                    }
            }

            //Select default product if not set
            if (preferences.getSelectedProductId() == "") {
                // Picks the last product; with no products, orEmpty stores an empty id, so this
                // check runs again on the next call.
                products.lastOrNull()?.id.orEmpty().let(preferences::setSelectedProductId)
            }

            //map to gui entity
            benefitsCache.convertAllWith2(products, preferences.getSelectedProductId(), billing.isActivated()).toMutableList()
        }
    }

    override fun setPlacement(value: String) {
        preferences.setPlacement(value)
    }

    override fun setAnalyticsEnabled(value: Boolean) {
        preferences.setAnalyticsEnabled(value)
    }

    override fun setHasTrial(value: Boolean) {
        preferences.setHasTrial(value)
    }

    override fun setSelectedPlanId(value: String) {
        preferences.setSelectedPlanId(value)
    }

    override fun getSelectedPlan(): LoadState {
        // Returns the current value; getPlansFlow exposes the same state over time.
        return selectedPlan.value()
    }

    override fun getSelectedProductId(): String {
        return preferences.getSelectedProductId()
    }

    override fun getBenefits(): MutableList<SubscriptionsMainInfoItem> {
        // Uses the same premium-or-valid-promo rule as OnboardingTrackerImpl.hasAccess, evaluated
        // against AppSettings.
        return preferences.getBenefits(appSettings.isPremium() || (appSettings.isPromoActive() && appSettings.isPromoValid()))
    }

    override fun isPremium(): Boolean {
        // Reads the premium flag from SubscriptionsPreferences, not from AppSettings as
        // getBenefits does.
        return preferences.isPremium()
    }

    override fun hasSeenIntro(): Boolean {
        return preferences.hasSeenIntro()
    }

    override fun getPlansFlow(): Flow<LoadState> {
        return selectedPlan.flow()
    }

    override fun selectPlan(id: String) {
        // Writes the selected product id read by buySelected and the log methods;
        // setSelectedPlanId writes a separate preference.
        preferences.setSelectedProductId(id)
    }

    override fun getDiscountFlow(): Flow<Boolean> {
        return isDiscountShown.flow()
    }

    // Premium users are only tracked in non-release builds
    private fun shouldTrackAnalytics(): Boolean {
        // Non-premium users are tracked in every build type.
        return !preferences.isPremium() || BuildConfig.BUILD_TYPE != "release"
    }

    override fun getLoadingFlow(): Flow<Boolean> {
        return isLoading.flow()
    }
}
