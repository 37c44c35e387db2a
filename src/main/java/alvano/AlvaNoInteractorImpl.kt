/*
 * Runs the limited-time offer screen using a billing repository, stored subscription preferences,
 * remote config and analytics. Offer and processing state come straight from the injected
 * observable holders. Price text is built from the paywalls of the fixed placement
 * "android.limited.time.offer", and getPriceInfo is the only method here that sets the stored
 * product id. The countdown in close and getRemainingTimeText is worked out again on every call.
 * Purchases and screen actions log analytics only when shouldTrackEvents allows it.
 */
package alvano

import android.app.Activity
import analytics.AnalyticsService
import app.assetpack.MiscUtils
import app.mapping3.EntityMapper
import app.pricing2.SubscriptionInfo
import app.purchase.LoadState
import result.BillingResult2
import kotlinx.coroutines.flow.Flow
import feed.state.ObservableState
import io.selvimex.inpreview.BuildConfig
import paywall.ProductPeriod
import paywall.TrialPeriod
import pricing.PriceInfo
import prompt.PromptState
import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository

/**
 * Default implementation of [AlvaNoInteractor].
 */
class AlvaNoInteractorImpl(
    private val billing: PurchaseRepository,
    private val preferences: SubscriptionInfo,
    private val trialTimer: PromptState,
    private val remoteConfig: RemoteConfigRepository,
    private val analytics: AnalyticsService,
    private val offerHolder: ObservableState<LoadState?>,
    private val loadingHolder: ObservableState<Boolean>,
    private val durationCache: EntityMapper<String, ProductPeriod>,
    private val trialCache: EntityMapper<Long, TrialPeriod>,
    private val sessionCache: EntityMapper<String, String?>
) : AlvaNoInteractor {

    override fun getCurrentOffer(): LoadState? = offerHolder.value()

    override fun observeOffers(): Flow<LoadState?> = offerHolder.flow()

    override suspend fun refresh() {
        // Delegates entirely to the billing repository and touches no local state.
        billing.flushEvents()
    }

    override suspend fun purchase(activity: Activity): BillingResult2<Unit> {
        // Read before makePurchase, so trial_duration depends on the activation state from before
        // this purchase, not after it.
        val hasTrialBefore = billing.isActivated()
        val productId = preferences.getPrice()
        val result = billing.makePurchase(activity, productId, "android.limited.time.offer")

        if (result.isSuccess()) {
            // Read again after the purchase, so the logged ids match whatever product id
            // preferences hold once billing returns.
            val finalProductId = preferences.getPrice()
            if (shouldTrackEvents()) {
                val session = sessionCache.convertOne(finalProductId)
                if (session != null) {
                    analytics.logAppsFlyerEvent(session)
                }
                val duration = durationCache.convertOne(finalProductId)
                // A missing timestamp is mapped as 0L rather than skipped, so the trial mapper
                // always gets a value.
                val trials = trialCache.convertOne(billing.getTimestamp(finalProductId) ?: 0L)

                analytics.logAmplitudeEvent(
                    "subs_result",
                    hashMapOf<String, Any>().apply {
                        put("subs_duration", duration.value)
                        put("placement", preferences.getPlan())
                        put("is_discount", billing.isProductPurchased(finalProductId))
                        put("session_id", trialTimer.getPromptCount())
                        // The trial_duration key is added only when activation was true before the
                        // purchase and the mapped period is not NO_TRIAL; otherwise the key is
                        // left out.
                        if (hasTrialBefore && trials != TrialPeriod.NO_TRIAL) {
                            put("trial_duration", trials.value)
                        }
                    }
                )
            }
        }

        // The billing result is returned unchanged, and a failed purchase logs nothing.
        return result
    }

    override fun setPlacement(placement: String) {
        preferences.setPlan(placement)
    }

    override fun setTrialActive(isActive: Boolean) {
        preferences.setTrialActive(isActive)
    }

    override fun clearCache() {
        // Logs a continue action for the stored product; unlike purchase, activation is read at
        // call time.
        val productId = preferences.getPrice()
        if (shouldTrackEvents()) {
            val duration = durationCache.convertOne(productId)
            val trial = trialCache.convertOne(billing.getTimestamp(productId) ?: 0L)

            analytics.logAmplitudeEvent(
                "subs_screen_action",
                hashMapOf<String, Any>().apply {
                    put("action", "continue")
                    put("placement", preferences.getPlan())
                    put("subs_duration", duration.value)
                    if (billing.isActivated() && trial != TrialPeriod.NO_TRIAL) {
                        put("trial_duration", trial.value)
                    }
                }
            )
        }
    }

    override fun close(): Boolean {
        // The remote-config duration is subtracted from a millisecond difference, so it is treated
        // as milliseconds. For example, a duration of 86_400_000 with first launch 90_000_000 ms
        // ago leaves -3_600_000, so this returns true and the offer window is over.
        return remoteConfig.getLimitedTimeOfferDuration() - (System.currentTimeMillis() - trialTimer.getFirstLaunchTime()) <= 0
    }

    override fun observeProcessing(): Flow<Boolean> = loadingHolder.flow()

    override fun onClosed() {
        if (shouldTrackEvents()) {
            analytics.logAmplitudeEvent(
                "subs_screen_action",
                hashMapOf(
                    "action" to "close",
                    "placement" to preferences.getPlan()
                )
            )
        }
    }

    override fun isActive(): Boolean = preferences.isSubscribed()

    override fun markShown() {
        trialTimer.startSession()
    }

    override fun getRemainingTimeText(): String {
        // Uses the same remaining-millis formula as close, so after expiry a negative value is
        // passed to formatEndsIn.
        return preferences.formatEndsIn(remoteConfig.getLimitedTimeOfferDuration() - (System.currentTimeMillis() - trialTimer.getFirstLaunchTime()))
    }

    override fun getPriceInfo(): PriceInfo {
        val paywalls = billing.getPaywallsForPlacement("android.limited.time.offer")
        val pricing = billing.getOffer("android.limited.time.offer")
        // getOffer is called again after setUserId. Only this second result supplies the user
        // properties sent to analytics; the first result supplies the product ids.
        billing.setUserId("android.limited.time.offer")
        val offer = billing.getOffer("android.limited.time.offer")

        offer?.amplitudeUserProperty?.forEach {
            analytics.setUserProperty(it.key, it.value)
        }

        // When the stored product id is empty, it is set from the offer's selected product, or
        // else from the first paywall; later calls keep the stored id.
        if (preferences.getPrice() == "") {
            preferences.setPrice(pricing?.selectedProductId ?: paywalls.firstOrNull()?.id ?: "")
        }

        val offerPaywall = paywalls.firstOrNull()
        val offerPrice = MiscUtils.formatCurrency(
            offerPaywall?.price ?: 0.0,
            offerPaywall?.currencyCode ?: "USD"
        )
        // Falls back to the offer's own product when the full-price product is unknown
        val fullPricePaywall = billing.getPaywall(pricing?.fullPriceProductId ?: "") ?: offerPaywall
        val fullPrice = MiscUtils.formatCurrency(
            fullPricePaywall?.price ?: 0.0,
            fullPricePaywall?.currencyCode ?: "USD"
        )

        // The discount text compares the raw full and offer prices as doubles; the last two
        // arguments are the formatted full and offer prices, passed by position.
        return PriceInfo(
            priceWithDiscount = preferences.formatDiscount(
                regularPrice = fullPricePaywall?.price ?: 0.0,
                discountedPrice = offerPaywall?.price ?: 0.0
            ),
            priceWithDiscountAndCurrency = preferences.formatPricePerMonth(
                fullPrice,
                offerPrice,
                MiscUtils.formatCurrency(
                    offerPaywall?.pricePerMonth ?: 0.0,
                    offerPaywall?.currencyCode ?: "USD"
                )
            ),
            fullPrice,
            offerPrice
        )
    }

    /**
     * True for any user who is not subscribed, and for every user in non-release builds. For
     * example, a subscribed user is still tracked in a debug build but not in release.
     */
    private fun shouldTrackEvents(): Boolean =
        !preferences.isSubscribed() || BuildConfig.BUILD_TYPE != "release"
}
