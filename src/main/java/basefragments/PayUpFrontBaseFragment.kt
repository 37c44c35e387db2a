/*
 * Abstract fragment that serves its Hilt component through get(), building the component manager
 * lazily on first call. It offers the view model from getViewModel() as the factory for other view
 * models, and its default provider factory is the superclass one wrapped by SavedStateViewModels.
 */
package basefragments

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseViewModelFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import ui.base.BaseViewModel2
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the pay-up-front screen, which hands out its view model through
 * getViewModel().
 */
abstract class PayUpFrontBaseFragment : BaseViewModelFragment(), Supplier<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    override fun createViewModelFactory(): BaseViewModel2 = getViewModel()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
