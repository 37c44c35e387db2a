/*
 * Implements PostDraftState by reading and writing PostStateStore, and compares the current
 * caption and schedule fields with the stored schedule Asset.
 */
package app.postdraft

import android.content.res.Resources

import app.asset.Asset
import app.coroutines.truncateToMinute
import poststate.PostStateStore

import io.selvimex.inpreview.R

class PostDraftStateImpl(
    private val resources: Resources,
    private val store: PostStateStore,
) : PostDraftState {
    override var updatedAt: Long
        get() = store.getUpdatedAt()
        set(value) = store.run {
            setUpdatedAt(value)
            save()
        }

    override var caption: String
        get() = store.getCaption()
        set(value) = store.setCaption(value)

    override val captionPlaceholder: String
        get() = resources.getString(R.string.tap_here_to_write_caption_for_your_post)

    override val hasCaptionChanged: Boolean
        get() = store.getCaption() != store.getSchedule()?.caption

    override var scheduledTime: Long
        get() = store.getScheduledTime()
        set(value) = store.setScheduledTime(value)

    override var schedule: Asset?
        get() = store.getSchedule()
        set(value) = store.setSchedule(value)

    override val hasScheduleChanged: Boolean
        get() = when {
            store.isScheduleEnabled() && store.getScheduledTime() != store.getSchedule()?.timestampSchedule -> true
            else -> (store.getSchedule()?.timestampSchedule ?: 0L) > truncateToMinute(System.currentTimeMillis()) != store.isScheduledForLater()
        }

    override fun setSharingEnabled(sharingEnabled: Boolean) {
        store.setSharingEnabled(sharingEnabled)
    }
}
