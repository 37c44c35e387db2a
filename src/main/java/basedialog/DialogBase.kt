/*
 * Gives the dialog a lazily made fragment component and injects it once on attach. It then ties
 * the view model to the dialog's lifecycle and, once the view exists, forwards the view model's
 * events to the host activity.
 */
package basedialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import base.forwardEvents
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the storage permission dialog, which hands out its view model through
 * provideViewModel() and gets its permission gate injected.
 */
abstract class DialogBase : DialogFragment(), Supplier<Any> {

    abstract fun provideViewModel(): BaseViewModel

    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun get(): Any = componentManager.generatedComponent()

    /**
     * Injecting in onAttach puts it before onCreate, which calls provideViewModel.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag keeps a second attach of the same instance from injecting again.
        if (!injected) {
            injected = true
            (get() as app.di.FragmentComponent).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(provideViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs viewLifecycleOwner, so it waits for the view.
        forwardEvents(provideViewModel())
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
