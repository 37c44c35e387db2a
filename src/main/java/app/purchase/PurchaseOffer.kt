/*
 * Holds an offer's numeric price, its display string and its period.
 */
package app.purchase

data class PurchaseOffer(
    val price: Double,
    val localizedPrice: String,
    val period: Long,
)
