/*
 * Function-typed click action that unhides one item's photo, found by its uuid.
 */
package app.soldano

import androidx.lifecycle.viewModelScope
import app.daltetia.DalteTiaItem
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DalteTiaClickAction(
    private val viewModel: SoldaNoViewModel,
    private val item: DalteTiaItem,
) : () -> Unit {
    override fun invoke() {
        // The call runs on IO within the view model's scope and stops when that scope is
        // cancelled.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.interactor.unhidePhoto(id = item.uuid)
        }
    }
}
