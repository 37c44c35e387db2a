/*
 * Suspend and Flow API for stored alarm assets, keyed by string ids and account ids; logout uses
 * it to set an account's app source and to list that account's alarms for cancellation.
 */
package alarms

import app.asset.Asset
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import kotlinx.coroutines.flow.Flow

interface AlarmRepository {
    suspend fun insertAlarm(
        id: String,
        mediaId: Long,
        alarmTime: Long,
        timestampAdded: Long,
        timestampShown: Long,
        filterId: String,
        timestampSchedule: Long,
        alarmGroupId: String,
        mediaType: MediaType,
        aspectRatio: Long,
        caption: String,
        items: List<CarouselAsset>
    )

    /**
     * Parameter order differs from insertAlarm (alarmTime follows timestampShown), and aspectRatio
     * and caption are absent, so positional calls must follow this order.
     */
    suspend fun updateAlarm(
        id: String,
        mediaId: Long,
        timestampAdded: Long,
        timestampShown: Long,
        alarmTime: Long,
        filterId: String,
        timestampSchedule: Long,
        alarmGroupId: String,
        mediaType: MediaType,
        items: List<CarouselAsset>
    )

    suspend fun updateAlarmTime(
        alarmId: String, mediaId: Long, alarmTime: Long
    )

    suspend fun cancelAlarm(id: String, timestampSchedule: Long)

    suspend fun getAllAlarms(): List<Asset>

    /**
     * The picker's logout reads timestampSchedule and uuid from each returned Asset to cancel its
     * scheduled alarm.
     */
    suspend fun getAlarmsForAccount(accountId: String): List<Asset>

    suspend fun deleteAlarm(id: String)

    fun observeAsset(id: String): Flow<List<Asset>>

    suspend fun saveAlarms(alarms: List<Asset>, currentAccountId: String)

    /**
     * Unlike the other account parameters, accountId here is a Long.
     */
    fun watchAlarms(filterId: String, accountId: Long): Flow<Asset?>

    suspend fun findAlarm(accountId: String, mediaId: Long): Asset?

    suspend fun setAppSource(accountId: String, registrationSource: Source)

    suspend fun scheduleAlarm(alarmed: String, android: Long, id1: String)

    suspend fun removeAlarmsForAccount(alarmAccount: String, currentAccountId: String)
}
