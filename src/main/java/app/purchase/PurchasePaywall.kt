/*
 * Describes a paywall: ids, optional names, promo flag, product ids to preselect or highlight, and
 * maps of user properties and save-percent products.
 */
package app.purchase

data class PurchasePaywall(
    val id: String,
    val name: String?,
    val abTestName: String?,
    val isPromo: Boolean,
    val selectedProductId: String?,
    val fullPriceProductId: String?,
    val highlightedProductIds: List<String>?,
    val screenId: String?,
    val obdeVoProductId: String?,
    val obdeVoOfferId: String?,
    val amplitudeUserProperty: Map<String, Any>?,
    val savePercentProductIds: Map<String, String>?,
)
