/*
 * Gives the bottom-sheet dialog its own lazily made fragment component and its subclass's theme.
 * Its view model observes the lifecycle from onCreate, and its events are forwarded once the view
 * exists.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the bottom-sheet dialogs that hold their view model as `viewModel` and name
 * their theme through getDialogTheme().
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(), Supplier<Any> {

    abstract val viewModel: BaseViewModel

    abstract fun getDialogTheme(): Int

    /**
     * Built on the first get() call, not at construction.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    override fun getTheme(): Int = getDialogTheme()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forwarding needs viewLifecycleOwner, which exists only from onCreateView on, so it runs
        // here rather than in onCreate.
        forwardEvents(viewModel)
    }

    /**
     * Wraps the default factory with SavedStateViewModels' fragment factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
