/*
 * Abstract fragment that hands out its Hilt component through get(), registers its view model as a
 * lifecycle observer in onCreate, forwards the view model's events once the view exists, and
 * offers that same view model as the factory for other view models. Its default provider factory
 * is the superclass one, wrapped by SavedStateViewModels.
 */
package basefragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.forwardEvents
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import ui.base.BaseViewModel2
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the screens that hand out their view model through currentViewModel().
 */
abstract class BaseFragment : app.ui.base.BaseFragment(), Supplier<Any> {

    abstract fun currentViewModel(): BaseViewModel

    /**
     * This is called in onCreate and again in each onViewCreated, so an override must already work
     * when onCreate runs.
     */
    open fun baseViewModel(): BaseViewModel = currentViewModel()

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(baseViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forwardEvents(baseViewModel())
    }

    override fun createViewModelFactory(): BaseViewModel2 = baseViewModel()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
