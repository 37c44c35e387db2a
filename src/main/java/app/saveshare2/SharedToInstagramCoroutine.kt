/*
 * A suspend function object that first reports the Instagram share to the interactor with a true
 * flag, then starts the save.
 */
package app.saveshare2

import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

internal class SharedToInstagramCoroutine(
    private val viewModel: SaveShareViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.interactor.shareToInstagram(true)
        viewModel.launchSave()
    }
}
