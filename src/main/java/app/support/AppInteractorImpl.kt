package app.support

import analytics.AnalyticsService
import android.app.Application
import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.selnodex.utils.push.NotificationChannelCreator
import io.selvimex.inpreview.database.DataBase
import notification.ReminderNotifier
import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository
import user.prefs.UserInfoStore
import javax.inject.Provider

/**
 * The application's start-up steps on the program's own services.
 */
class AppInteractorImpl(
    private val context: Context,
    private val dataBase: Provider<DataBase>,
    private val userInfoStore: UserInfoStore,
    private val analytics: AnalyticsService,
    private val remoteConfig: RemoteConfigRepository,
    private val purchases: PurchaseRepository
) : AppInteractor {

    /**
     * Crash reports carry this install's device id as their user id.
     */
    override fun initCrashReporting() {
        FirebaseCrashlytics.getInstance().setUserId(userInfoStore.getOrCreateDeviceId())
    }

    /**
     * The backend's requests carry the device id, so it is stored before the first call.
     */
    override fun initNetwork() {
        userInfoStore.setDeviceId(userInfoStore.getOrCreateDeviceId())
    }

    /**
     * Opens the asset database, running the migrations that an older install needs.
     */
    override fun initDatabase() {
        dataBase.get().openHelper.writableDatabase
    }

    override fun initPreferences() {
        // The preference stores are read lazily by their users; nothing is loaded ahead here.
    }

    override fun initAnalytics() {
        analytics.initialize(context.applicationContext as Application, userInfoStore.getDeviceId())
    }

    /**
     * Activates the purchases SDK for this install's device id, before the first paywall loads.
     */
    override fun initWithContext(context: Context) {
        purchases.setCustomerId(userInfoStore.getDeviceId())
    }

    /**
     * Creates the reminders' notification channel ahead of the first reminder.
     */
    override fun initNotifications() {
        NotificationChannelCreator(context).createNotificationChannelIfDontExist(ReminderNotifier.CHANNEL_NAME)
    }

    override fun initWorkers() {
        // The tree holds no background worker; the reminders are alarms, set again after a reboot
        // by BootReceiver.
    }

    /**
     * Fetches and activates the remote feature settings.
     */
    override fun initFeatures() {
        remoteConfig.fetchConfig()
    }
}
