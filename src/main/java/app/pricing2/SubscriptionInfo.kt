/*
 * Contract for storing the selected plan, price id and subscribed state, and for formatting price,
 * discount and countdown texts.
 */
package app.pricing2

interface SubscriptionInfo {
    fun getPlan(): String
    fun setPlan(plan: String)
    fun getPrice(): String
    fun setPrice(id: String)
    fun isSubscribed(): Boolean
    fun setTrialActive(active: Boolean)

    fun formatPricePerMonth(price: String, discount: String, monthlyPrice: String): String
    fun formatDiscount(regularPrice: Double, discountedPrice: Double): String
    fun formatEndsIn(timestamp: Long): String
}
