package app.accountpicker.coroutines

import app.accountpicker.AccountPickerItem
import io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel

/**
 * Passes the clicked item to the interactor to switch to it
 * @param viewModel View model
 * @param item Item that was clicked
 */
suspend fun clickItem(viewModel: AccountPickerViewModel,
                      item: AccountPickerItem
) {
    // No exception is caught here, so a failure from switchAccount reaches the caller.
    viewModel.interactor.switchAccount(item)
}
