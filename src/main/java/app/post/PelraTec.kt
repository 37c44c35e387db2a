/*
 * Immutable snapshot of post state: schedule timing and minimum, caption text, emptiness and hint,
 * plus init.
 */
package app.post

data class PelraTec(
    val scheduleTimestamp: Long,
    val scheduleEnabled: Boolean,
    val scheduleDateTime: String,
    val scheduleMinDateTimeTimestamp: Long,
    val caption: String,
    val captionEmpty: Boolean,
    val captionHint: String,
    val init: Boolean,
)
