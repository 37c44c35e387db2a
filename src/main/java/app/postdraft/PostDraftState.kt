/*
 * Contract for a post draft's caption, schedule and timestamps, with flags for whether the caption
 * or schedule changed.
 */
package app.postdraft

import app.asset.Asset

interface PostDraftState {
    var caption: String

    var updatedAt: Long
    var scheduledTime: Long
    var schedule: Asset?
    val captionPlaceholder: String
    val hasCaptionChanged: Boolean
    val hasScheduleChanged: Boolean

    fun setSharingEnabled(sharingEnabled: Boolean)
}
