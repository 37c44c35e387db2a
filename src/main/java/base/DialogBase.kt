package base

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.selvimex.android.core.viewmodels.BaseViewModel

/**
 * Base of the bottom-sheet dialogs whose Hilt-style base is their own (BaseAccountPickerDialog,
 * GarveVelDialogBase): the view model follows the dialog's lifecycle and its events reach the
 * host activity.
 */
abstract class DialogBase : BottomSheetDialogFragment() {

    abstract val viewModel: BaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        forwardEvents(viewModel)
    }
}
