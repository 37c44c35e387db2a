/*
 * Receives alarm broadcasts, reads the alarm id and user id extras and passes them to handleAlarm.
 * Its callback builds a partial wake lock and runs processAlarm on the IO dispatcher in a fresh
 * coroutine scope.
 */
package io.selvimex.belrevan.presentation.receivers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import core.base.alarm.domain.scheduler.AlarmScheduler
import core.base.alarm.presentation.receivers.BaseReceiver
import core.base.utils.handleAlarm
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class AlarmReceiver : BaseReceiver() {

    @Inject
    lateinit var alarmScheduler: AlarmScheduler

    override fun onReceive(context: Context, intent: Intent?) {
        // Under Hilt, alarmScheduler is injected during super.onReceive, so that call must come
        // first.
        super.onReceive(context, intent)

        // A null intent gives null for both values, and a missing id extra gives -1.
        val uuid = intent?.getLongExtra("alarm_uuid", -1L)
        val userId = intent?.getStringExtra("alarm_user_id")
        handleAlarm(
            uuid = uuid,
            userId = userId
        ) { idAlarm, userIdAlarm ->
            Timber.d("Alarm received: uuid $idAlarm, userId: $userIdAlarm")
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            @SuppressLint("InvalidWakeLockTag")
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "io.selvimex.inpreview: alarm lock")
            // The scope is created for each broadcast and not kept, so nothing here cancels the
            // coroutine once onReceive returns.
            CoroutineScope(Dispatchers.IO + SupervisorJob()).launch(Dispatchers.IO) {
                processAlarm(context, wakeLock, idAlarm, userIdAlarm)
            }
        }
    }
}
