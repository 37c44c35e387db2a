/*
 * Implements BillingCache with in-memory flags and hash maps for products and paywalls, and hands
 * the connected flag and the sent-token and sent-id lists to a PrefsStore. The in-memory state
 * lasts only as long as this instance, while the store-backed values are read back through the
 * store each time. No method here synchronizes access to the maps or flags.
 */
package app.billing

import logging.logException
import app.prefs.PrefsStore
import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel

class BillingCacheImpl(private val store: PrefsStore) : BillingCache {

    /**
     * These flags start false and live only in memory, so a new instance reports not ready and not
     * loaded until the setters are called again.
     */
    private var billingReady: Boolean = false
    private var productsLoaded: Boolean = false
    private var paywallsLoaded: Boolean = false

    /**
     * Products are keyed by vendorProductId and paywalls by developerId, so getProduct and
     * getPaywall expect those ids.
     */
    private val products: MutableMap<String, ProductModel> = HashMap()
    private val paywalls: MutableMap<String, PaywallModel> = HashMap()

    override fun setBillingReady(ready: Boolean) { billingReady = ready }
    override fun isBillingReady(): Boolean = billingReady

    override fun setProductsLoaded(loaded: Boolean) { productsLoaded = loaded }
    override fun isProductsLoaded(): Boolean = productsLoaded

    /**
     * Merges into the map and never clears it: an entry with the same vendorProductId is replaced,
     * and entries missing from the new list stay. If the list holds two products with one id, the
     * later one wins.
     */
    override fun putProducts(products: List<ProductModel>) {
        for (p in products) this.products[p.vendorProductId] = p
    }

    /**
     * Returns a new list, so later puts do not change it; the order follows the HashMap and is not
     * the insertion order.
     */
    override fun getProducts(): List<ProductModel> = this.products.values.toList()

    override fun getProduct(id: String): ProductModel? = products[id]

    override fun setPaywallsLoaded(loaded: Boolean) { paywallsLoaded = loaded }
    override fun isPaywallsLoaded(): Boolean = paywallsLoaded

    override fun getPaywalls(): List<PaywallModel> = paywalls.values.toList()

    override fun getPaywall(id: String): PaywallModel? = paywalls[id]

    override fun putPaywalls(paywalls: List<PaywallModel>) {
        for (p in paywalls) this.paywalls[p.developerId] = p
    }

    /**
     * Any exception from the store is logged and swallowed, so a failed write leaves the caller
     * unaware.
     */
    override fun setConnected(connected: Boolean) {
        try {
            store.setSubscribed(connected)
        } catch (e: Exception) {
            logException(e, true)
        }
    }

    /**
     * Returns false when the store throws, so a read failure looks the same as not subscribed.
     */
    override fun isSetupComplete(): Boolean {
        try {
            return store.isSubscribed()
        } catch (e: Exception) {
            logException(e, true)
        }
        return false
    }

    /**
     * Returns null if the paywall id is unknown, if its products are null, or if no product has a
     * matching vendorProductId.
     */
    override fun getProductForPaywall(productId: String, paywallId: String): ProductModel? {
        return paywalls[paywallId]?.products
            ?.firstOrNull { it.vendorProductId == productId }
    }

    /**
     * Persisted under a fixed key; the setter below writes to that same key, so the two must stay
     * in step.
     */
    override fun getSentPurchaseTokens(): List<String> =
        store.getCachedList("android_sdk_sent_purchase_tokens")

    override fun setSentPurchaseTokens(purchaseTokens: List<String>) {
        store.putCachedList("android_sdk_sent_purchase_tokens", purchaseTokens)
    }

    /**
     * Uses its own fixed key, separate from the purchase-token list.
     */
    override fun getSentTransactionIds(): List<String> =
        store.getCachedList("android_sdk_sent_transaction_ids")

    override fun setSentTransactionIds(transactionIds: List<String>) {
        store.putCachedList("android_sdk_sent_transaction_ids", transactionIds)
    }
}
