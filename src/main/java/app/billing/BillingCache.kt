/*
 * Declares the contract for a billing cache: ready and loaded flags, products and paywalls looked
 * up by id, a connected or setup flag, and lists of purchase tokens and transaction ids that have
 * already been sent.
 */
package app.billing

import com.selnodex.models.PaywallModel
import com.selnodex.models.ProductModel

interface BillingCache {
    fun setBillingReady(ready: Boolean)
    fun isBillingReady(): Boolean
    fun setProductsLoaded(loaded: Boolean)
    fun isProductsLoaded(): Boolean
    fun putProducts(products: List<ProductModel>)
    fun getProducts(): List<ProductModel>
    fun getProduct(id: String): ProductModel?
    fun setPaywallsLoaded(loaded: Boolean)
    fun isPaywallsLoaded(): Boolean
    fun getPaywalls(): List<PaywallModel>
    fun getPaywall(id: String): PaywallModel?
    fun putPaywalls(paywalls: List<PaywallModel>)
    fun setConnected(connected: Boolean)
    fun isSetupComplete(): Boolean
    /**
     * Finds the product inside the given paywall's own product list, so a product can be found
     * here even if it was never added through putProducts.
     */
    fun getProductForPaywall(productId: String, paywallId: String): ProductModel?
    fun getSentPurchaseTokens(): List<String>
    fun setSentPurchaseTokens(purchaseTokens: List<String>)
    fun getSentTransactionIds(): List<String>
    fun setSentTransactionIds(transactionIds: List<String>)
}
