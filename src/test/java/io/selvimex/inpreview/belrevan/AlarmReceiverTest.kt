/*
 * Sends the broadcast that an alarm delivers for a stored post and checks the notification that
 * follows. Tapping the notification must open RootActivity with the reminder type, the post's uuid
 * and its user id. The account is signed in and the post is stored before the broadcast, because
 * these are what the alarm's extras point at.
 */
package io.selvimex.inpreview.belrevan

import alarms.dbAsset
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.belrevan.presentation.receivers.AlarmReceiver
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reminder.ReminderType

@RunWith(RobolectricTestRunner::class)
class AlarmReceiverTest {

    private val app = RuntimeEnvironment.getApplication() as InpreviewApplication
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Test
    fun theAlarmBroadcastPostsTheRemindersNotificationOpeningThePost() {
        app.component.instagramAccountStore.get().addInstagramUserId("ann")
        // Post 21 has a non-zero schedule, and the alarm extras below name the same uuid and user.
        runBlocking { app.component.dataBase.get().getDao().upsertAll(listOf(dbAsset("ann", 21L, schedule = 1L))) }

        // As AlarmSchedulerImpl's alarm delivers it.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("alarm_uuid", 21L).putExtra("alarm_user_id", "ann"))
        shadowOf(app.mainLooper).idle()

        // The notification may appear only after work that idling the main looper does not run. So
        // the test polls for up to ten seconds, 20 ms apart.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(notifications).allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // single() fails both when no notification was posted and when more than one was.
        val notification = shadowOf(notifications).allNotifications.single()
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals(RootActivity::class.java.name, opens.component!!.className)
        // The -1 defaults make a missing extra fail the comparison instead of matching by chance.
        assertEquals(ReminderType.REMINDER.value, opens.getIntExtra("notification_type", -1))
        assertEquals(21L, opens.getLongExtra("uuid", -1))
        assertEquals("ann", opens.getStringExtra("user_id"))
    }
}
