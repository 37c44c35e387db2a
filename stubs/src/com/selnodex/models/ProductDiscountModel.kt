// Stand-in for the purchases SDK (com.selnodex, not served here): a product's introductory offer.
package com.selnodex.models

import java.math.BigDecimal

data class ProductDiscountModel(
    val price: BigDecimal,
    val localizedPrice: String,
    val subscriptionPeriod: ProductSubscriptionPeriodModel
)
