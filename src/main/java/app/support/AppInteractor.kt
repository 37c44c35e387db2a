package app.support

import android.content.Context

/**
 * The start-up steps that InpreviewApplication runs once per process, in its order.
 */
interface AppInteractor {
    fun initCrashReporting()
    fun initNetwork()
    fun initDatabase()
    fun initPreferences()
    fun initAnalytics()
    fun initWithContext(context: Context)
    fun initNotifications()
    fun initWorkers()
    fun initFeatures()
}
