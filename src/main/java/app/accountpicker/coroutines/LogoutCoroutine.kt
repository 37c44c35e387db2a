/*
 * Logs out through the view model's interactor, then navigates back to the previous screen.
 */
package app.accountpicker.coroutines

import androidx.lifecycle.viewModelScope
import app.screen.ScreenRoute
import io.selvimex.inpreview.accountpicker.presentation.viewmodel.AccountPickerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Logout and navigate back
 * @param viewModel View model
 */
suspend fun logout(viewModel: AccountPickerViewModel) {
    viewModel.interactor.logout()
    // Navigation is posted to the main dispatcher without waiting for it, and it is never reached
    // if logout throws.
    viewModel.viewModelScope.launch(Dispatchers.Main) {
        viewModel.navigate(ScreenRoute.BACK)
    }
}
