/*
 * Supplies paywall, product, user id and footer text; fetchText may suspend.
 */
package app.paywall

interface PaywallTextSource {
    fun getPaywallSummary(): String
    fun getProductSummary(): String
    suspend fun fetchText(): String
    fun getFooter(): String
}
