/*
 * A single suspend operation that schedules alarms from stored records.
 */
package app.boot

interface BootInteractor {
    suspend fun setupAssetsScheduleAlarms()
}
