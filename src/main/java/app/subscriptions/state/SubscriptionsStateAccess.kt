/*
 * Declares storage of subscription state: a subscribed flag, a product id and a purchase token.
 */
package app.subscriptions.state

interface SubscriptionsStateAccess {
    fun isSubscribed(): Boolean
    fun saveProductId(productId: String?)
    fun getProductId(): String
    fun setTrialActive(active: Boolean)
    fun getPurchaseToken(): String
    fun savePurchaseToken(product: String)
}
