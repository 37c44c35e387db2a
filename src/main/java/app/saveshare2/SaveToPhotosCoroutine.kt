package app.saveshare2

import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The save result, one uri per photo, is handed back to the caller of the async block.
 */
internal class SaveToPhotosCoroutine(
    private val viewModel: SaveShareViewModel,
) : suspend (CoroutineScope) -> List<android.net.Uri> {

    // The result of the save is handed back to the caller of the async block.
    override suspend fun invoke(scope: CoroutineScope): List<android.net.Uri> {
        return viewModel.interactor.saveToPhotos()
    }
}
