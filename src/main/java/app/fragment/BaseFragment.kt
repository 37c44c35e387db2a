/*
 * A base for fragments that uses one object, baseViewModel, as both the view model and the view
 * model factory. It also hands out its generated component through Supplier.get. The default
 * provider factory is wrapped with SavedStateViewModels' fragment factory.
 */
package app.fragment

import androidx.lifecycle.ViewModelProvider
import app.base.ui.BaseViewModelFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import ui.base.BaseViewModel2
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the screens that hand out their view model as baseViewModel (developer
 * menu).
 */
abstract class BaseFragment : BaseViewModelFragment(), Supplier<Any> {

    abstract val baseViewModel: BaseViewModel

    override fun getViewModel(): BaseViewModel = baseViewModel

    /**
     * The component manager is created on the first get() call and then reused.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    override fun createViewModelFactory(): BaseViewModel2 = baseViewModel

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
