/*
 * Persists session state in a PrefsStore under fixed string keys, with each getter reading one key
 * and each setter writing one key. It also serves as the CookieStorage by handing cookie lists to
 * the same store. Defaults are explicit where given: 0 for counters and last spent time, false for
 * the home-screen and permission flags, and -1 for the offer timestamp. Getters without a default
 * get whatever PrefsStore returns for a missing key. The only derived value is the total spent
 * time, which onSessionTimeRecorded rebuilds from two stored keys.
 */
package app.session

import storage.CookieStorage
import app.prefs.PrefsStore

class SessionStateImpl(
    val prefs: PrefsStore
) : SessionState, CookieStorage {
    override fun getSessions(): Long {
        return prefs.getLong("sessions", 0)
    }

    override fun getCookies(): List<String> {
        return prefs.getCookies()
    }

    override fun isHomeScreenShown(): Boolean {
        return prefs.getBoolean("home_screen_shown", false)
    }

    override fun getLimitedTimeOfferTimestamp(): Long {
        // -1 lets callers tell an offer timestamp that was never stored from any real,
        // non-negative time.
        return prefs.getLong("limited_time_offer_timestamp", -1)
    }

    override fun isLimitedTimeOfferShown(): Boolean {
        // No default is passed, so an unset flag yields PrefsStore's own default for this
        // overload.
        return prefs.getBoolean("limited_time_offer_shown")
    }

    override fun setLimitedTimeOfferTimestamp(limitedTimeOfferTimestamp: Long) {
        prefs.putLong("limited_time_offer_timestamp", limitedTimeOfferTimestamp)
    }

    override fun isPermissionShown(): Boolean {
        return prefs.getBoolean("permission_shown", false)
    }
    override fun getTotalSpentMillis(): Long {
        return prefs.getLong("total_spent_millis")
    }

    override fun setLastSpentMillis(spentMillis: Long) {
        prefs.putLong("last_spent_millis", spentMillis)
    }

    override fun getAnalyticsSessions(): Long {
        return prefs.getLong("analytics_sessions", 0)
    }

    override fun isRateUsShown(): Boolean {
        return prefs.getBoolean("rate_us_shown")
    }

    override fun clearRestoreTimestamp() {
        // The key is removed rather than overwritten, so a later getRestoreTimestamp gets
        // PrefsStore's default for a missing key.
        prefs.remove2("restore_timestamp")
    }

    override fun setSuspendTimestamp(time: Long) {
        prefs.putLong("suspend_timestamp", time)
    }

    override fun setPermissionShown() {
        // One-way flag: nothing in this class writes it back to false.
        prefs.putBoolean("permission_shown", true)
    }

    override fun setAnalyticsSessions(value: Long) {
        prefs.putLong("analytics_sessions", value)
    }

    override fun setSessions(value: Long) {
        prefs.putLong("sessions", value)
    }

    override fun getSuspendTimestamp(): Long {
        return prefs.getLong("suspend_timestamp")
    }

    override fun setLimitedTimeOfferShown() {
        prefs.putBoolean("limited_time_offer_shown", true)
    }

    override fun getRestoreTimestamp(): Long {
        return prefs.getLong("restore_timestamp")
    }

    override fun getLastSpentMillis(): Long {
        return prefs.getLong("last_spent_millis", 0)
    }

    override fun setRateUsShown() {
        prefs.putBoolean("rate_us_shown", true)
    }

    override fun setRestoreTimestamp(time: Long) {
        prefs.putLong("restore_timestamp", time)
    }

    override fun setCookies(cookies: List<String>) {
        // toMutableList builds a new list, so later changes to the caller's list do not reach what
        // was passed to PrefsStore.
        prefs.setCookies(cookies.toMutableList())
    }

    override fun onSessionTimeRecorded() {
        // This is a read-modify-write. A total of 5000 and a last value of 1200 give 6200.
        // last_spent_millis is not cleared here, so calling this again without a new
        // setLastSpentMillis adds 1200 once more.
        prefs.putLong("total_spent_millis", getTotalSpentMillis() + getLastSpentMillis())
    }

    override fun resetTotalSpentMillis() {
        // The code writes 0 rather than removing the key, so getTotalSpentMillis returns 0
        // whatever PrefsStore's missing-key default is.
        prefs.putLong("total_spent_millis", 0)
    }

    override fun clearSuspendTimestamp() {
        // As with the restore timestamp, removal makes getSuspendTimestamp fall back to
        // PrefsStore's missing-key default.
        prefs.remove2("suspend_timestamp")
    }

    override fun setHomeScreenShown() {
        prefs.putBoolean("home_screen_shown", true)
    }
}
