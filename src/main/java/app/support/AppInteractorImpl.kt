package app.support

import android.content.Context
import io.selvimex.inpreview.database.DataBase
import javax.inject.Provider

/**
 * The application's start-up steps on the program's own services.
 */
class AppInteractorImpl(
    private val dataBase: Provider<DataBase>
) : AppInteractor {

    override fun initCrashReporting() {
    }

    override fun initNetwork() {
    }

    /**
     * Opens the asset database, running the migrations that an older install needs.
     */
    override fun initDatabase() {
        dataBase.get().openHelper.writableDatabase
    }

    override fun initPreferences() {
    }

    override fun initAnalytics() {
    }

    override fun initWithContext(context: Context) {
    }

    override fun initNotifications() {
    }

    override fun initWorkers() {
    }

    override fun initFeatures() {
    }
}
