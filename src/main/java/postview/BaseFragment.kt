package postview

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
 * Hilt-style base of the post screen, which holds its view model as `baseViewModel`: the fragment
 * component, injection on the first attach, the view-model factory, and the view model's
 * lifecycle and events joined to the host activity.
 */
abstract class BaseFragment : app.ui.base.BaseFragment(), Supplier<Any> {

    abstract val baseViewModel: BaseViewModel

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
        lifecycle.addObserver(baseViewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forwardEvents(baseViewModel)
    }

    override fun createViewModelFactory(): BaseViewModel2 = baseViewModel

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
