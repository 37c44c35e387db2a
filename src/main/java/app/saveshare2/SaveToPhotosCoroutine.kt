package app.saveshare2

import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Return type is Any?, so the save result reaches the caller untyped.
 */
internal class SaveToPhotosCoroutine(
    private val viewModel: SaveShareViewModel,
) : suspend CoroutineScope.() -> Any? {

    // The result of the save is handed back to the caller of the async block.
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.interactor.saveToPhotos()
    }
}
