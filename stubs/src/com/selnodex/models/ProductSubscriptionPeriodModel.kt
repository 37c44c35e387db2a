// Stand-in for the purchases SDK (com.selnodex, not served here): a subscription or trial period.
package com.selnodex.models

data class ProductSubscriptionPeriodModel(val unit: PeriodUnit, val numberOfUnits: Int)
