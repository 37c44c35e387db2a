/*
 * Entry point for handling a fired alarm for one user.
 */
package app.belrevan

interface BelreVanInteractor {
    suspend fun onAlarmReceived(alarmId: Long, userId: String)
}
