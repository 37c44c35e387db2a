/*
 * Checks under Robolectric that AlarmSchedulerImpl, given a trigger time already behind the clock,
 * registers nothing with the system AlarmManager. The result is read back through the
 * AlarmManager's Robolectric shadow.
 */
package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlarmSchedulerImplTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    /**
     * The scheduler gets the same AlarmManager the shadow inspects, so any alarm it set would
     * appear as the next scheduled alarm.
     */
    private val scheduler = AlarmSchedulerImpl(context, alarmManager)

    @Test
    fun aTimeInThePastSchedulesNothing() {
        // The trigger time is one second before now, so the scheduler has to decline to set an
        // alarm.
        scheduler.schedule(System.currentTimeMillis() - 1_000L, 7L, "user-1", AlarmReceiver::class.java)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
