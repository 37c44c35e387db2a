/*
 * Declares badge operations: synchronous flag reads and writes, a suspend load that returns a
 * BillingResult2, and two suspend calls that each record a visibility flag and emit a badge event.
 */
package app.badges

import result.BillingResult2

interface BadgeSettings {

    fun isBadgeEnabled(): Boolean
    fun getBadgeText(): String
    fun isBadgeVisible(): Boolean
    fun isLocked(): Boolean
    fun isShowingHint(): Boolean
    fun isDismissed(): Boolean
    fun showBadge()
    fun hideBadge()
    fun resetBadge()
    fun markBadgeSeen()

    suspend fun loadBadgeState(): BillingResult2<Unit>

    suspend fun emitInstagramBadge(visible: Boolean)
    suspend fun emitScheduleBadge(visible: Boolean)

    fun refreshBadge()
    fun setBadgeVisible(visible: Boolean)
    fun isScheduleBadgeVisible(): Boolean
}
