package app.di

import android.app.Application
import app.di.module.ContextHolder
import dagger.hilt.internal.GeneratedComponentManager
import io.selvimex.inpreview.InpreviewApplication

/**
 * The Hilt-style base of InpreviewApplication: it builds the application's component, which the
 * activities, fragments and receivers reach through GeneratedComponentManager, and injects the
 * application before its onCreate runs.
 */
abstract class BaseApplication : Application(), GeneratedComponentManager<Any> {

    val component: AppComponent by lazy { AppComponent(ContextHolder(this)) }

    override fun generatedComponent(): Any = component

    override fun onCreate() {
        component.injectInpreviewApplication(this as InpreviewApplication)
        super.onCreate()
    }
}
