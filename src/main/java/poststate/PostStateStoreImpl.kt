/*
 * Holds the edited post's values in plain fields without locking, and nothing outlives the
 * instance.
 */
package poststate

import app.asset.Asset

/**
 * In-memory PostStateStore for one post screen.
 */
class PostStateStoreImpl : PostStateStore {

    /**
     * Zero until the post's key is set; the other fields likewise start empty, null, zero or off.
     */
    private var updatedAt: Long = 0L
    private var caption: String = ""
    private var schedule: Asset? = null
    private var scheduledTime: Long = 0L
    private var sharingEnabled: Boolean = false

    override fun getUpdatedAt(): Long = updatedAt

    override fun setUpdatedAt(updatedAt: Long) {
        this.updatedAt = updatedAt
    }

    override fun save() {
        // The values live in memory only, so there is nothing to write out.
    }

    override fun getCaption(): String = caption

    override fun setCaption(caption: String) {
        this.caption = caption
    }

    override fun getSchedule(): Asset? = schedule

    override fun setSchedule(schedule: Asset?) {
        this.schedule = schedule
    }

    override fun getScheduledTime(): Long = scheduledTime

    override fun setScheduledTime(time: Long) {
        scheduledTime = time
    }

    /**
     * Both this and isScheduledForLater return the one flag written by setSharingEnabled.
     */
    override fun isScheduleEnabled(): Boolean = sharingEnabled

    override fun isScheduledForLater(): Boolean = sharingEnabled

    override fun setSharingEnabled(enabled: Boolean) {
        sharingEnabled = enabled
    }
}
