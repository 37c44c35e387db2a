/*
 * Runs the interactor's loadBadgeState call and passes its BillingResult2 to
 * RestoreResultCoroutine, which chooses the dialog to show.
 */
package settings

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.settings.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SettingsRestoreCoroutine(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke() {
        // This call finishes in the caller's context, and the dialog handling is then launched
        // into viewModelScope. The function returns without waiting for it, and that work is
        // cancelled along with the view model.
        viewModel.interactor.loadBadgeState()
            .also { result ->
                // The result is shown on the main thread
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    RestoreResultCoroutine(viewModel, result).invoke()
                }
            }
    }
}
