/*
 * A suspend function object that hands the view model an unknown-error DialogConfig with only its
 * id set, so all other parameters keep their defaults.
 */
package app.saveshare2

import app.alert.DialogConfig
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShowErrorDialogCoroutine(
    private val viewModel: SaveShareViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setBehavior(
            DialogConfig(
                id = "unknown_error_dialog_id"
            )
        )
    }
}
