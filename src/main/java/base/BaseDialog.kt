package base

import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import util.Supplier
import viewmodel.saved.SavedStateViewModels

/**
 * Hilt-style base of the dialogs that hand out their view model through provideViewModel();
 * bindViewModel() joins the view model's events to the host activity for the dialog's view.
 */
abstract class BaseDialog<VM : BaseViewModel> : BottomSheetDialogFragment(), Supplier<Any> {

    abstract fun provideViewModel(): VM

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun get(): Any = componentManager.generatedComponent()

    fun bindViewModel() {
        lifecycle.addObserver(provideViewModel())
        forwardEvents(provideViewModel())
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        SavedStateViewModels.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
