/*
 * Checks what application start leaves behind, reading it through the app component's stores: a
 * non-empty device id, an open database, and a notification channel registered under the reminder
 * id.
 */
package io.selvimex.inpreview

import androidx.core.app.NotificationManagerCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val app = RuntimeEnvironment.getApplication() as InpreviewApplication

    @Test
    fun startStoresTheDeviceIdOpensTheDatabaseAndCreatesTheReminderChannel() {
        val deviceId = app.component.userInfoStore.get().getDeviceId()
        assertTrue(deviceId.isNotEmpty())
        // getOrCreateDeviceId returns the stored id unchanged, so a second call does not create
        // another one.
        assertEquals(deviceId, app.component.userInfoStore.get().getOrCreateDeviceId())
        assertTrue(app.component.dataBase.get().isOpen)
        assertNotNull(NotificationManagerCompat.from(app).getNotificationChannel("io.selvimex.inpreview.notification.reminder"))
    }
}
