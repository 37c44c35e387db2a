package reminder

import alarms.SignedInUsers
import alarms.assetsRepository
import alarms.inMemoryDataBase
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.alarm.AlarmSchedulerImpl
import app.boot.BootInteractorImpl
import app.boot2.BootReceiverInjector
import dagger.hilt.internal.GeneratedComponentManager
import io.selvimex.inpreview.boot.presentation.recivers.BootReceiver

/**
 * Stands in for the application's component until the app's own one exists: it implements the
 * receivers' injector interfaces with the program's classes over an in-memory database.
 */
class ReminderTestApp : Application(), GeneratedComponentManager<Any> {

    val db by lazy { inMemoryDataBase(this) }
    val alarmRepository by lazy { assetsRepository(db) }
    var users = SignedInUsers("ann", setOf("ann"))
    val alarmScheduler by lazy { AlarmSchedulerImpl(this, getSystemService(Context.ALARM_SERVICE) as AlarmManager) }

    private val component = object : BootReceiverInjector {
        override fun injectBootReceiver(receiver: BootReceiver) {
            receiver.bootHandler = BootInteractorImpl(alarmRepository, users, alarmScheduler)
        }
    }

    override fun generatedComponent(): Any = component
}
