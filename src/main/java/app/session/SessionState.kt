/*
 * Declares reads and writes of session bookkeeping: counts, one-way "shown" flags whose setters
 * take no value, timestamps that can be cleared, and a running total of time spent. Time is added
 * up in two steps: setLastSpentMillis stores one session's duration, and onSessionTimeRecorded
 * then folds it into the total.
 */
package app.session

interface SessionState {
    fun getSessions(): Long
    fun isHomeScreenShown(): Boolean
    fun getLimitedTimeOfferTimestamp(): Long
    fun isLimitedTimeOfferShown(): Boolean
    fun setLimitedTimeOfferTimestamp(limitedTimeOfferTimestamp: Long)
    fun isPermissionShown(): Boolean
    fun getTotalSpentMillis(): Long
    fun setLastSpentMillis(spentMillis: Long)
    fun getAnalyticsSessions(): Long
    fun isRateUsShown(): Boolean
    fun clearRestoreTimestamp()
    fun setSuspendTimestamp(time: Long)
    fun setPermissionShown()
    fun setAnalyticsSessions(value: Long)
    fun setSessions(value: Long)
    fun getSuspendTimestamp(): Long
    fun setLimitedTimeOfferShown()
    fun getRestoreTimestamp(): Long
    fun getLastSpentMillis(): Long
    fun setRateUsShown()
    fun setRestoreTimestamp(time: Long)
    fun resetTotalSpentMillis()
    /**
     * Adds the last session's spent time to the total.
     */
    fun onSessionTimeRecorded()
    fun clearSuspendTimestamp()
    fun setHomeScreenShown()
}
