/*
 * Handles alarm broadcasts by reading a uuid and user id from the intent and passing them to
 * observeAlarm. In its callback, it holds a partial wake lock while the interactor processes the
 * alarm on an IO coroutine. Errors are logged, and the lock is released in finally if it is still
 * held.
 */
package io.selvimex.inpreview.belrevan.presentation.receivers

import android.content.Context
import android.content.Intent
import android.os.PowerManager
import app.belrevan.BelreVanInteractor
import app.logging.Logging
import app.receiver.BaseReceiver
import app.util.logError
import app.util.observeAlarm
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlarmReceiver : BaseReceiver() {

    @Inject
    lateinit var belreVanInteractor: BelreVanInteractor

    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)

        observeAlarm(
            intent?.getLongExtra("alarm_uuid", -1),
            intent?.getStringExtra("alarm_user_id")
        ) { uuid, userId ->
            Logging.log("Alarm received: uuid $uuid, userId: $userId")

            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "io.selvimex.inpreview: alarm lock"
            )

            CoroutineScope(Dispatchers.IO + Job()).launch(Dispatchers.IO) {
                try {
                    // The 1500 ms timeout ends the lock on its own if onAlarmReceived runs longer.
                    wakeLock.acquire(1500)
                    belreVanInteractor.onAlarmReceived(uuid, userId)
                } catch (ex: Exception) {
                    logError(ex, true)
                } finally {
                    // The timed lock may already have been released by its timeout
                    if (wakeLock.isHeld) wakeLock.release()
                }
            }
        }
    }
}
