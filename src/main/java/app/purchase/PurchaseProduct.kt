/*
 * Holds one product's prices, billing period, trial, save percent, highlight flag and optional
 * offer.
 */
package app.purchase

data class PurchaseProduct(
    val id: String,
    val price: Double,
    val pricePerMonth: Double,
    val period: Long,
    val savePercent: Int,
    val localizedPrice: String,
    val currencyCode: String,
    val trial: Long,
    val highlighted: Boolean,
    val offer: PurchaseOffer?,
)
