/*
 * A suspend function object that, when run with a coroutine scope, asks the save-share view model
 * to navigate back.
 */
package app.saveshare2

import app.screen.ScreenRoute
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

internal class CloseSaveShareCoroutine(
    private val viewModel: SaveShareViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigate(ScreenRoute.BACK)
    }
}
