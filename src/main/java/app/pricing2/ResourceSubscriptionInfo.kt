/*
 * Keeps subscription values in Preferences fields and builds pricing texts from string resources.
 * The plan is stored in deviceToken, the price id in userId and the subscribed flag in
 * notificationsEnabled.
 */
package app.pricing2

import android.content.res.Resources
import app.coroutines.format
import io.selvimex.inpreview.R
import prefs.Preferences
import kotlin.math.roundToInt

class ResourceSubscriptionInfo(
    private val resources: Resources,
    private val subscriptionSource: Preferences
) : SubscriptionInfo {
    /**
     * A null deviceToken reads as an empty plan.
     */
    override fun getPlan(): String = subscriptionSource.deviceToken.orEmpty()

    override fun setPlan(plan: String) { subscriptionSource.deviceToken = plan }

    /**
     * Rounds the paid share to a whole percent and subtracts it from 100. A base of 10.0 and a
     * discounted price of 7.5 give 75, so the result is 25%. A zero base yields 0% and avoids the
     * division.
     */
    @Suppress("JoinDeclarationAndAssignment")
    override fun formatDiscount(basePrice: Double, discountedPrice: Double): String {
        val discount: String
        val percentSaved: Int
        discount =
            if (basePrice != 0.0) {
                percentSaved = 100 - (discountedPrice / basePrice * 100).roundToInt()
                "$percentSaved%"
            } else {
                "0%"
            }
        return resources.getString(R.string.off, discount)
    }

    override fun formatPricePerMonth(price: String, discount: String, monthlyPrice: String): String {
        return resources.getString(R.string.get_all_features_just_for, price, discount, monthlyPrice)
    }

    /**
     * The timestamp is rendered as hours, minutes and seconds before it is inserted into the
     * ends-in text.
     */
    override fun formatEndsIn(timestamp: Long): String {
        val formattedTimestamp = format(timestamp, "HH:mm:ss", true)
        return resources.getString(R.string.ends_in, formattedTimestamp)
    }

    override fun isSubscribed(): Boolean = subscriptionSource.notificationsEnabled

    override fun setTrialActive(active: Boolean) { subscriptionSource.notificationsEnabled = active }

    override fun getPrice(): String = subscriptionSource.userId

    override fun setPrice(id: String) { subscriptionSource.userId = id }
}
