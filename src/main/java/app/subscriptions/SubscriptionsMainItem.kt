/*
 * A data class of display strings plus selection, highlight and trial flags for one option.
 */
package app.subscriptions

data class SubscriptionsMainItem(
    val id: String,
    val price: String,
    val save: String,
    val selected: Boolean,
    val highlighted: Boolean,
    val trial: String,
    val showTrial: Boolean,
    val perMonth: String,
)
