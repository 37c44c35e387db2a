/*
 * Records the item's move between two positions, then fires the search debouncer.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

suspend fun PostViewModel.carouselItemMovedCoroutine(from: Int, to: Int) {
    interactor.updateProgress(from, to)
    searchDebouncer(Unit)
}
