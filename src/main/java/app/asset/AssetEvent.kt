/*
 * Carries an event type; position defaults to -1 and every flag to false.
 */
package app.asset

data class AssetEvent(val type: AssetEventType, val position: Int = -1, val captionEmpty: Boolean = false, val scheduled: Boolean = false, val hasAdjustments: Boolean = false, val carousel: Boolean = false)
