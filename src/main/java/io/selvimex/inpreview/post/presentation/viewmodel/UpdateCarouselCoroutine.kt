/*
 * Reloads the carousel for the picker item at a given position, and wraps that reload as a suspend
 * block the view model can launch.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import image.ImageSource
import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.updateCarouselCoroutine(index: Int) {
    // An out-of-range index or a non-ImageSource item returns early with nothing loaded; for
    // example, index 5 in a three-item list.
    val item = pickerContainerForm.items.getOrNull(index) as? ImageSource ?: return
    val entities = interactor.loadPostsSince(item.assetId, form.searchActive.get())
    applyCarouselItems(entities)
    // Passes Unit to searchDebouncer only after the new items are applied.
    searchDebouncer(Unit)
}

/** updateCarouselCoroutine as the block that the view model launches. */
class CarouselPositionCoroutine(private val model: PostViewModel, private val position: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.updateCarouselCoroutine(position)
}
