/*
 * Implements PromptState by reading and writing counters and timestamps in a SessionState store,
 * with -1 as the unset timestamp. endSession and recordUsage work as a pair: endSession records
 * the time spent since the restore timestamp and sets a suspend timestamp. recordUsage later
 * counts a new session if the app was away for over 60 seconds after a visit longer than 10
 * seconds. Several query methods also set one-shot flags, so calling them changes state.
 */
package prompt

import java.util.concurrent.TimeUnit
import app.session.SessionState

class PromptStateWrapper(
    private val store: SessionState,
) : PromptState {

    /**
     * Returns whether the flag was already set before this call and sets it if not, so the first
     * call returns false and each later call returns true.
     */
    override fun hasPendingPrompt(): Boolean {
        val isPreviousLaunchHomeScreenShown = store.isHomeScreenShown()
        if (!isPreviousLaunchHomeScreenShown) {
            store.setHomeScreenShown()
        }
        return isPreviousLaunchHomeScreenShown
    }

    override fun startSession() {
        if (!store.isLimitedTimeOfferShown()) {
            store.setLimitedTimeOfferShown()
            store.setLimitedTimeOfferTimestamp(System.currentTimeMillis())
        }
    }

    override fun recordUsage() {
        val suspendTimestamp = store.getSuspendTimestamp()
        if (suspendTimestamp != -1L) {
            // Example: a 90-second absence after a 15-second visit increments sessions, but a
            // 30-second absence or a 5-second visit does not.
            if (System.currentTimeMillis() - suspendTimestamp > TimeUnit.SECONDS.toMillis(
                    60
                )
            ) {
                if (store.getLastSpentMillis() > TimeUnit.SECONDS.toMillis(10)) {
                    store.setSessions(store.getSessions() + 1)
                }
            }
        }

        store.clearSuspendTimestamp()
        store.setRestoreTimestamp(System.currentTimeMillis())
    }

    override fun hasPendingRating(): Boolean {
        val isPreviousLaunchPermissionShown = store.isPermissionShown()
        if (!isPreviousLaunchPermissionShown) {
            store.setPermissionShown()
        }
        return isPreviousLaunchPermissionShown
    }

    override fun endSession() {
        if (store.getRestoreTimestamp() != -1L) {
            store.setLastSpentMillis(
                System.currentTimeMillis() - store.getRestoreTimestamp()
            )
            store.getTotalSpentMillis()

            store.onSessionTimeRecorded()
        }

        store.clearRestoreTimestamp()
        store.setSuspendTimestamp(System.currentTimeMillis())
    }

    override fun isNewUser() =
        store.getSessions() == 2L && !store.isLimitedTimeOfferShown()

    override fun shouldPrompt(): Boolean {
        // This is also true on a first launch, because a suspend timestamp of -1 makes the
        // difference the whole current time.
        val difference =
            System.currentTimeMillis() - store.getSuspendTimestamp() > TimeUnit.SECONDS.toMillis(
                180
            )

        if (difference) {
            store.setAnalyticsSessions(store.getAnalyticsSessions() + 1)
        }

        return difference
    }

    override fun isFirstLaunch() = store.getSuspendTimestamp() == -1L

    override fun getLaunchCount() = store.getSessions()

    override fun getFirstLaunchTime() = store.getLimitedTimeOfferTimestamp()

    override fun getPromptCount() = store.getAnalyticsSessions()

    override fun resetCounters() {
        store.setRateUsShown()
    }

    override fun hasExceededLimit(maxLaunches: Long) =
        store.getSessions() > maxLaunches && !store.isRateUsShown()
}
