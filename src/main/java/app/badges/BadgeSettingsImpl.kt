/*
 * Implements BadgeSettings mostly by delegating to BadgeStore, which holds the Instagram, schedule
 * and overall badge flags. showBadge, resetBadge and refreshBadge write the Instagram and schedule
 * flags before they call show or hide on the store. The two suspend emit methods save a flag and
 * then send a BadgeEvent through the shared emitter. The enabled check, the app version, purchase
 * info and hideBadge go to the other injected collaborators instead of the store.
 */
package app.badges

import app.auth2.AuthRepository
import app.badges.events.BadgeEvent
import app.badges.store.BadgeStore
import app.device.DeviceInfo
import flow.EventEmitter
import result.BillingResult2
import app.users.repository.UsersRepository
import purchase.PurchaseRepository

class BadgeSettingsImpl(val badgeEmitter: EventEmitter<BadgeEvent>,
                        val badgeStore: BadgeStore,
                        val releaseChecker: AuthRepository,
                        val featureGate: UsersRepository,
                        val accountStore: DeviceInfo,
                        val trialRepository: PurchaseRepository) : BadgeSettings {

    override fun isBadgeEnabled(): Boolean {
        // Build type compared with the dev build type
        return "release" == "releaseDev" || featureGate.isPreviewUser(releaseChecker.getUserId())
    }

    override fun getBadgeText(): String = accountStore.getAppVersion()

    override fun isBadgeVisible() = badgeStore.isBadgeVisible()

    override fun isScheduleBadgeVisible(): Boolean {
        // While the store reports a hint showing, the Instagram flag answers instead of the
        // schedule flag.
        return if (badgeStore.isShowingHint()) badgeStore.isInstagramVisible() else badgeStore.isScheduleVisible()
    }

    override fun isLocked(): Boolean = badgeStore.isLocked()

    override fun isShowingHint(): Boolean = badgeStore.isShowingHint()

    override fun isDismissed() = badgeStore.isDismissed()

    override fun showBadge() {
        badgeStore.setInstagramVisible(true)
        badgeStore.setScheduleVisible(false)
        badgeStore.show()
    }

    override fun setBadgeVisible(visible: Boolean) {
        badgeStore.setBadgeVisible(visible)
    }

    override fun hideBadge() = accountStore.sendFeedback()

    override fun resetBadge() {
        badgeStore.setInstagramVisible(false)
        badgeStore.setScheduleVisible(false)
        badgeStore.hide()
    }

    override fun markBadgeSeen() {
        badgeStore.setScheduleVisible(true)
        badgeStore.markBadgeSeen()
        badgeStore.setInstagramVisible(badgeStore.isInstagramVisible())
    }

    override suspend fun loadBadgeState() = trialRepository.fetchPurchaseInfo()

    override suspend fun emitInstagramBadge(visible: Boolean) {
        // Saving comes before emitting, so the new value is already stored when the event is sent.
        badgeStore.saveInstagramVisible(visible)
        badgeEmitter.emit(BadgeEvent.SHOW_INSTAGRAM_BADGE)
    }

    override fun refreshBadge() {
        // Re-applies the stored Instagram flag: true gives the same writes as showBadge, false the
        // same as resetBadge, and the schedule flag ends false either way.
        if (badgeStore.isInstagramVisible()) {
            badgeStore.setInstagramVisible(true)
            badgeStore.setScheduleVisible(false)
            badgeStore.show()
        } else {
            badgeStore.setInstagramVisible(false)
            badgeStore.setScheduleVisible(false)
            badgeStore.hide()
        }
    }

    override suspend fun emitScheduleBadge(visible: Boolean) {
        badgeStore.saveScheduleVisible(visible)
        badgeEmitter.emit(BadgeEvent.SHOW_SCHEDULE_BADGE)
    }
}
