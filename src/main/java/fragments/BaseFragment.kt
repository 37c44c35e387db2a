package fragments

import android.content.Context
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
 * Hilt-style base of the screens that hold their view model as `viewModel`: the fragment
 * component, injection on the first attach, the view-model factory, and the view model's
 * lifecycle and events joined to the host activity.
 */
abstract class BaseFragment : app.ui.base.BaseFragment(), Supplier<Any> {

    abstract val viewModel: BaseViewModel

    open fun getBaseViewModel(): BaseViewModel = viewModel

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun get(): Any = componentManager.generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (get() as app.di.FragmentComponent).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(getBaseViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forwardEvents(getBaseViewModel())
    }

    override fun createViewModelFactory(): BaseViewModel2 = getBaseViewModel()

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
