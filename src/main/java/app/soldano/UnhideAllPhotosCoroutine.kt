/*
 * Unhides every photo through the interactor, then navigates back on the main thread.
 */
package app.soldano

import androidx.lifecycle.viewModelScope
import app.screen.ScreenRoute
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnhideAllPhotosCoroutine(
    private val viewModel: SoldaNoViewModel,
) {
    suspend fun run() {
        // Suspends until the interactor call returns, so navigation only starts afterwards; if the
        // call throws, navigation is skipped.
        viewModel.interactor.unhideAllPhotos()

        // Leaves the screen once every photo is visible again
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            viewModel.navigate(navTarget = ScreenRoute.BACK)
        }
    }
}
