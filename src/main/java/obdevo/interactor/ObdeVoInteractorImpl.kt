/*
 * Drives a subscription purchase screen. getSubscription resolves the product behind the
 * "android.main.2" offer and stores its id as the purchase token; buy and dismiss later read that
 * token back, both to purchase and to describe the product in analytics. setPlacement stores the
 * placement that every event reports. Events from dismiss, reset and buy are sent only while the
 * state repository reports no subscription, because the release comparison in shouldTrack never
 * holds.
 */
package obdevo.interactor

import android.app.Activity
import app.mapping3.EntityMapper
import app.purchase.PurchaseProduct
import app.subscriptions.state.SubscriptionsStateAccess
import analytics.AnalyticsService
import result.BillingResult2
import paywall.ProductPeriod
import paywall.TrialPeriod
import prompt.PromptState
import purchase.PurchaseRepository
import subscription.ObdeVoSubscription

class ObdeVoInteractorImpl(
    private val purchasesRepository: PurchaseRepository,
    private val analytics: AnalyticsService,
    private val obdeVoStateRepository: SubscriptionsStateAccess,
    private val sessionRepository: PromptState,
    private val toObdeVoSubscriptionFromPurchaseProduct: EntityMapper<PurchaseProduct, ObdeVoSubscription>,
    private val durationMapper: EntityMapper<String, ProductPeriod>,
    private val trialMapper: EntityMapper<Long, TrialPeriod>,
    private val promoMapper: EntityMapper<String, String?>
) : ObdeVoInteractor {

    /**
     * The placement is stored through saveProductId and read back with getProductId as the
     * "placement" field of each event below.
     */
    override fun setPlacement(placement: String) {
        obdeVoStateRepository.saveProductId(placement)
    }

    /**
     * Ready means the state repository already reports a subscription, which is the reverse of the
     * tracking condition.
     */
    override val isReady get() = obdeVoStateRepository.isSubscribed()

    // The build type is inlined at compile time
    val shouldTrack get() = !obdeVoStateRepository.isSubscribed() || "release" != "release"

    /**
     * The flag goes straight to the trial-active state, and nothing in this class reads it back.
     */
    override fun setEnabled(enabled: Boolean) {
        obdeVoStateRepository.setTrialActive(enabled)
    }

    /**
     * Logs a "continue" action for the product whose token getSubscription stored.
     */
    override fun dismiss() {
        val s = obdeVoStateRepository.getPurchaseToken()
        if (shouldTrack) {
            // A missing timestamp falls back to 0, and trialMapper still converts that value.
            val timestamp = purchasesRepository.getTimestamp(s) ?: 0L
            val trialDuration = trialMapper.convertOne(timestamp)
            val params = hashMapOf(
                "action" to "continue",
                "placement" to obdeVoStateRepository.getProductId(),
                "subs_duration" to durationMapper.convertOne(s).value
            )
            // trial_duration is added only when the repository is activated and the mapped period
            // is not NO_TRIAL.
            if (purchasesRepository.isActivated() && trialDuration != TrialPeriod.NO_TRIAL) {
                params["trial_duration"] = trialDuration.value
            }
            analytics.logAmplitudeEvent("subs_screen_action", params)
        }
    }

    /**
     * Logs a "close" action that carries only the placement, with no product details.
     */
    override fun reset() {
        if (shouldTrack) {
            analytics.logAmplitudeEvent(
                "subs_screen_action", hashMapOf(
                    "action" to "close",
                    "placement" to obdeVoStateRepository.getProductId()
                )
            )
        }
    }

    /**
     * Returns the billing result whether or not it succeeded; analytics run only on success and
     * while tracking is on.
     */
    override suspend fun buy(activity: Activity): BillingResult2<Unit> {
        val purchaseToken = obdeVoStateRepository.getPurchaseToken()
        // The purchase uses the token stored by getSubscription and the same "android.main.2"
        // offer name that getSubscription looks up.
        val result = purchasesRepository.makePurchase(
            activity, purchaseToken,
            "android.main.2"
        )
        if (result.isSuccess()) {
            // The token is read again after the suspending purchase call, and every product field
            // in the event is derived from this value.
            val token = obdeVoStateRepository.getPurchaseToken()
            if (shouldTrack) {
                // A null promo mapping skips the AppsFlyer event, but the Amplitude event below is
                // logged either way.
                promoMapper.convertOne(token)?.let { event ->
                    analytics.logAppsFlyerEvent(event)
                }
                val params = hashMapOf(
                    "subs_duration" to durationMapper.convertOne(token).value,
                    "placement" to obdeVoStateRepository.getProductId(),
                    "is_discount" to purchasesRepository.isProductPurchased(token),
                    "session_id" to sessionRepository.getPromptCount()
                )
                analytics.logAmplitudeEvent("subs_result", params)
            }
        }
        return result
    }

    /**
     * Any step can yield null (no offer, no product id, or no paywall product), and then the
     * result is null and the stored token is left unchanged.
     */
    override fun getSubscription(): ObdeVoSubscription? {
        val offer = purchasesRepository.getOffer("android.main.2")
        val productId = offer?.obdeVoProductId
        val product = productId?.let {
            purchasesRepository.getPaywall(it)
        }
        // Storing the product id is a side effect of this getter, and buy and dismiss later read
        // that id as the purchase token.
        product?.let {
            obdeVoStateRepository.savePurchaseToken(it.id)
        }
        return product?.let {
            toObdeVoSubscriptionFromPurchaseProduct.convertOne(it)
        }
    }
}
