package app.badges.store

/**
 * The settings switches behind the feed's badges and the theme tiles: the Instagram and schedule
 * badge switches (save*, read back by isLocked and isDismissed), the badge row itself, the theme
 * tiles' flags (set and is Instagram/Schedule), the hint, and whether the user has seen the badge.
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
