package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

suspend fun PostViewModel.removeCarouselAssetCoroutine(position: Int) {
    interactor.deletePostById(position)
    // Reload after deletion so the carousel no longer shows the removed item.
    updateCarouselFromCache()
    searchDebouncer(Unit)
}

/** removeCarouselAssetCoroutine in the call form of the carousel's click job. */
class RemoveCarouselAssetCoroutine(private val model: PostViewModel, private val position: Int) {
    suspend fun run() = model.removeCarouselAssetCoroutine(position)
}
