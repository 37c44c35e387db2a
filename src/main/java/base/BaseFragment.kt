/*
 * Adds a lazily made fragment component and the saved-state view-model factory to
 * BaseViewModelFragment, and exposes the screen's view model through createViewModelFactory.
 */
package base

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseViewModelFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import ui.base.BaseViewModel2
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the screens that hand out their view model through getViewModel() and
 * getBaseViewModel() (settings).
 */
abstract class BaseFragment : BaseViewModelFragment(), Supplier<Any> {

    abstract fun getBaseViewModel(): BaseViewModel

    /**
     * Made on the first get() call.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    /**
     * The subclass's getBaseViewModel result doubles as the BaseViewModel2 handed out here.
     */
    override fun createViewModelFactory(): BaseViewModel2 = getBaseViewModel()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
