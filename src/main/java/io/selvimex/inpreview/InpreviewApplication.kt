/*
 * Application entry point that, after the base class's onCreate, runs a series of setup steps on
 * an injected interactor in a fixed order.
 */
package io.selvimex.inpreview

import app.di.BaseApplication
import app.support.AppInteractor
import javax.inject.Inject

class InpreviewApplication : BaseApplication() {

    @Inject
    lateinit var interactor: AppInteractor

    override fun onCreate() {
        // The interactor is lateinit, so it must be set by this call or the steps below throw.
        super.onCreate()

        interactor.initCrashReporting()
        interactor.initNetwork()
        interactor.initDatabase()
        interactor.initPreferences()
        interactor.initAnalytics()
        interactor.initWithContext(this)
        interactor.initNotifications()
        interactor.initWorkers()
        interactor.initFeatures()
    }
}
