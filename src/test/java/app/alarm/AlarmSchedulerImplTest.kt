package app.alarm

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver
import org.junit.Assert.assertEquals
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
    private val scheduler = AlarmSchedulerImpl(context, alarmManager)

    @Test
    fun scheduleSetsAnExactAlarmForTheReceiverAndCancelRemovesIt() {
        val time = System.currentTimeMillis() + 60_000L
        scheduler.schedule(time, 42L, "user-1", AlarmReceiver::class.java)

        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(time, alarm.triggerAtTime)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals(42L, intent.getLongExtra("alarm_uuid", -1))
        assertEquals("user-1", intent.getStringExtra("alarm_user_id"))

        scheduler.cancel(42L, AlarmReceiver::class.java)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }

    @Test
    fun aTimeInThePastSchedulesNothing() {
        scheduler.schedule(System.currentTimeMillis() - 1_000L, 7L, "user-1", AlarmReceiver::class.java)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
    }
}
