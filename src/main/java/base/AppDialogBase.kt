package base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import io.selvimex.android.core.viewmodels.BaseViewModel

/**
 * Base of the dialogs whose Hilt-style base is their own (RateUsDialogBase) and that hand out their
 * view model through provideViewModel(): the view model follows the dialog's lifecycle and its
 * events reach the host activity.
 */
abstract class AppDialogBase : DialogFragment() {

    abstract fun provideViewModel(): BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(provideViewModel())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forwardEvents(provideViewModel())
    }
}
