/*
 * Calls retryPost for the dropped position, reloads the carousel from cache, then resyncs a
 * visible picker.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

suspend fun PostViewModel.carouselItemDroppedCoroutine(position: Int) {
    interactor.retryPost(position)
    updateCarouselFromCache()
    if (form.pickerVisible.get()) {
        syncSmallPickerWithCarousel(false)
    }
}
