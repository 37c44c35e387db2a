/*
 * Reschedules each stored alarm whose user passes the user-list check. Each alarm goes to the
 * scheduler with AlarmReceiver as the target class.
 */
package app.boot

import alarms.AlarmRepository
import app.alarm.AlarmScheduler
import app.auth2.AuthRepository
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver

class BootInteractorImpl(
    private val alarmRepository: AlarmRepository,
    private val settings: AuthRepository,
    private val alarmScheduler: AlarmScheduler
) : BootInteractor {

    override suspend fun setupAssetsScheduleAlarms() {
        val assets = alarmRepository.getAllAlarms()
        assets.forEach {
            // An empty user list allows every user.
            if (settings.getUserIds().isEmpty() || settings.getUserIds().contains(it.userId)) {

                // Alarms that fail the check are skipped, not cancelled, and schedule is called
                // once for each alarm that passes.
                alarmScheduler.schedule(
                    it.timestampSchedule,
                    it.uuid,
                    it.userId,
                    AlarmReceiver::class.java
                )
            }
        }
    }
}
