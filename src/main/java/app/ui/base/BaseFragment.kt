package app.ui.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import ui.base.BaseViewModel2
import viewmodel.saved.SavedStateViewModels

/**
 * Base of the app's screens. NavigationHandler asks the shown screen's view model whether back
 * should be held (shouldConfirmExit); the Hilt-style screen bases return their view model here.
 * A screen's view models come from its activity's view-model component; the Hilt-style bases
 * give their own component.
 */
abstract class BaseFragment : Fragment() {

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        EntryPoints.get(requireActivity(), SavedStateViewModels.FactoryEntryPoint::class.java).factoryHolder()
            .createFactory(this, arguments, super.getDefaultViewModelProviderFactory())

    open fun createViewModelFactory(): BaseViewModel2? = null
}
