// Stand-in for the purchases SDK (com.selnodex, not served here): a store product of a paywall.
package com.selnodex.models

import java.math.BigDecimal

data class ProductModel(
    val vendorProductId: String,
    val localizedTitle: String,
    val price: BigDecimal,
    val localizedPrice: String,
    val currencyCode: String,
    val subscriptionPeriod: ProductSubscriptionPeriodModel?,
    val freeTrialPeriod: ProductSubscriptionPeriodModel?,
    val introductoryDiscount: ProductDiscountModel? = null
)
