package pricing

/**
 * Texts of the limited-time offer: the discount ("-50% off"), the offer sentence with the full,
 * offer and monthly prices, and the full and offer prices on their own.
 */
data class PriceInfo(
    val priceWithDiscount: String,
    val priceWithDiscountAndCurrency: String,
    val fullPrice: String,
    val offerPrice: String,
)
