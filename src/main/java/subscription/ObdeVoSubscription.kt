/*
 * Groups three string values describing a subscription discount period and its prices.
 */
package subscription

data class ObdeVoSubscription(
    val discountPeriod: String,
    val discountPeriodPrice: String,
    val periodWithTotalPrice: String,
)
