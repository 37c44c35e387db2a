/*
 * Gives the bottom-sheet dialog a lazily made fragment component and its subclass's theme. Its
 * view model observes the lifecycle from onCreate, and its events are forwarded once the view
 * exists.
 */
package basedialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.forwardEvents
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the bottom-sheet dialogs that hand out their view model through
 * currentViewModel() and their theme through themeResId().
 */
abstract class BaseDialogFragment : BottomSheetDialogFragment(), Supplier<Any> {

    abstract fun currentViewModel(): BaseViewModel

    abstract fun themeResId(): Int

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    /**
     * DialogFragment reads this theme when it builds the dialog, so themeResId must be valid by
     * then.
     */
    override fun getTheme(): Int = themeResId()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(currentViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses viewLifecycleOwner, so it cannot run before the view is created.
        forwardEvents(currentViewModel())
    }

    /**
     * Wraps the default factory with the saved-state fragment factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
