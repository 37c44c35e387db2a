package app.badges.store

/**
 * The settings switches behind the feed's badges and hints: the Instagram and schedule badges, the
 * badge row itself, the hint, the lock and whether the user has dismissed it.
 */
interface BadgeStore {
    fun isBadgeVisible(): Boolean
    fun setBadgeVisible(visible: Boolean)
    fun isInstagramVisible(): Boolean
    fun setInstagramVisible(visible: Boolean)
    fun saveInstagramVisible(visible: Boolean)
    fun isScheduleVisible(): Boolean
    fun setScheduleVisible(visible: Boolean)
    fun saveScheduleVisible(visible: Boolean)
    fun isShowingHint(): Boolean
    fun isLocked(): Boolean
    fun isDismissed(): Boolean
    fun show()
    fun hide()
    fun markBadgeSeen()
}
