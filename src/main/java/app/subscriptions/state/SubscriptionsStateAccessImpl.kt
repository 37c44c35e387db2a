/*
 * Maps subscription state onto DraftState fields: the product id is kept as the title, the
 * purchase token as the product, and the subscribed flag as active.
 */
package app.subscriptions.state

import app.draft.DraftState

class SubscriptionsStateAccessImpl(val subscriptionsStateStore: DraftState) : SubscriptionsStateAccess {

    override fun isSubscribed(): Boolean {
        return subscriptionsStateStore.isActive()
    }

    override fun saveProductId(productId: String?) {
        subscriptionsStateStore.setTitle(productId)
    }

    override fun getProductId(): String {
        // A missing title comes back as an empty string, so callers never get null.
        return subscriptionsStateStore.getTitle().orEmpty()
    }

    /**
     * Writes the same active flag that isSubscribed reads back.
     */
    override fun setTrialActive(active: Boolean) {
        subscriptionsStateStore.setActive(active)
    }

    override fun getPurchaseToken(): String {
        return subscriptionsStateStore.getProduct()
    }

    override fun savePurchaseToken(product: String) {
        subscriptionsStateStore.setProduct(product)
    }
}
