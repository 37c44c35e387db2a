/*
 * Declares the purchase backend contract: status checks, user identity, profile and purchase-info
 * refresh, product and paywall lookup, listener registration, an event stream, purchasing and
 * restoring. Operations that may wait are suspend functions and must be called from a coroutine.
 * Lookups differ in how they show absence: getProducts and getPaywalls may return null, while
 * getPaywallsForPlacement always returns a list.
 */
package purchase

import android.app.Activity
import result.BillingResult2 as BillingResult
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel
import app.purchase.PurchasePaywall
import app.purchase.PurchaseProduct
import kotlinx.coroutines.CoroutineScope as a0
import kotlinx.coroutines.flow.Flow as e_2

interface PurchaseRepository {
    fun isInitialized(): Boolean
    fun isActivated(): Boolean
    fun isPremium(): Boolean

    fun setCustomerId(customerId: String?)
    suspend fun identifyUser(guid: String, email: String)
    suspend fun setLogEnabled(enabled: Boolean)

    fun setUserId(customerId: String)
    suspend fun fetchUserId(): String?

    suspend fun fetchPurchaseInfo(): BillingResult<Unit>
    suspend fun refreshProfile()

    fun isProductPurchased(productId: String): Boolean
    /**
     * Null means no timestamp is available for that product.
     */
    fun getTimestamp(productId: String): Long?

    suspend fun updateProfile(token: String, orderId: String, productId: String)
    suspend fun setAnalyticsEnabled(enabled: Boolean)

    suspend fun flushEvents()
    fun disconnect()

    fun getProducts(): List<ProductModel>?
    fun getPaywalls(): List<PaywallModel>?

    fun getPaywall(id: String): PurchaseProduct?
    fun getPaywallsForPlacement(placementId: String): List<PurchaseProduct>
    fun getOffer(placementId: String): PurchasePaywall?

    fun trackPaywallView(paywallId: String)

    /**
     * Listeners are registered as CoroutineScope values under the a0 alias.
     */
    fun addListener(listener: a0)
    fun removeListener(listener: a0)

    /**
     * Emissions carry no payload, so collectors must query state again after each signal.
     */
    fun observeEvents(): e_2<Unit>

    /**
     * Needs an Activity to start the purchase; the outcome comes back as a BillingResult rather
     * than as a thrown exception.
     */
    suspend fun makePurchase(
        activity: Activity,
        paywallId: String,
        productId: String
    ): BillingResult<Unit>

    suspend fun restorePurchases()
}
