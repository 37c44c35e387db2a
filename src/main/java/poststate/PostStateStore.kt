package poststate

import app.asset.Asset

/**
 * The post being edited: its stored snapshot (schedule), the edited caption, the key it is stored
 * under (updatedAt), the chosen reminder time and whether the reminder is on.
 */
interface PostStateStore {
    fun getUpdatedAt(): Long
    fun setUpdatedAt(updatedAt: Long)
    fun save()
    fun getCaption(): String
    fun setCaption(caption: String)
    fun getSchedule(): Asset?
    fun setSchedule(schedule: Asset?)
    fun getScheduledTime(): Long
    fun setScheduledTime(time: Long)
    fun isScheduleEnabled(): Boolean
    fun isScheduledForLater(): Boolean
    fun setSharingEnabled(enabled: Boolean)
}
