/*
 * A data class pairing an id with image and text resource integers.
 */
package app.subscriptions

data class SubscriptionsMainInfoItem(
    val id: Int,
    val imageRes: Int,
    val textRes: Int,
)
