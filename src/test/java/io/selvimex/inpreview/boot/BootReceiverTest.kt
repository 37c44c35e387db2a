/*
 * Stores three posts and broadcasts boot completed. It then expects exactly one alarm: the one for
 * the post that both has a schedule and belongs to a signed-in account. The alarm's trigger time
 * and its intent extras must match that post, and they are the same extras the alarm receiver
 * reads.
 */
package io.selvimex.inpreview.boot

import alarms.dbAsset
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import io.selvimex.inpreview.InpreviewApplication

@RunWith(RobolectricTestRunner::class)
class BootReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as InpreviewApplication
    private val alarmManager = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    @Test
    fun bootCompletedSetsTheAlarmsOfStoredSchedulesAgain() {
        // One hour ahead keeps the schedule in the future when boot handling runs.
        val time = System.currentTimeMillis() + 3_600_000L
        app.component.instagramAccountStore.get().addInstagramUserId("ann")
        runBlocking {
            app.component.dataBase.get().getDao().upsertAll(listOf(
                dbAsset("ann", 11L, schedule = time),
                dbAsset("ann", 12L),                                  // no schedule
                dbAsset("bob", 13L, schedule = time + 60_000L),       // account no longer signed in
            ))
        }

        // An implicit broadcast that reaches whichever receivers the app registers for boot
        // completed.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(app.mainLooper).idle()

        val deadline = System.currentTimeMillis() + 5_000
        // Waits up to five seconds for the first alarm, then 200 ms more, so that any further
        // alarm set by the same pass is counted by the size check.
        while (shadowOf(alarmManager).scheduledAlarms.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Thread.sleep(200)
        val alarms = shadowOf(alarmManager).scheduledAlarms
        assertEquals(1, alarms.size)
        assertEquals(time, alarms[0].triggerAtTime)
        val intent = shadowOf(alarms[0].operation).savedIntent
        assertEquals(11L, intent.getLongExtra("alarm_uuid", -1))
        assertEquals("ann", intent.getStringExtra("alarm_user_id"))
    }
}
