package io.selvimex.inpreview.post.presentation.viewmodel

import image.ImageSource

suspend fun PostViewModel.updateCarouselCoroutine(index: Int) {
    // An index outside the picker items returns quietly: nothing is loaded or debounced.
    val item = pickerContainerForm.items.getOrNull(index) as? ImageSource ?: return
    val entities = interactor.loadPostsSince(item.assetId, form.searchActive.get())
    applyCarouselItems(entities)
    searchDebouncer(Unit)
}
