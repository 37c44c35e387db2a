package io.selvimex.inpreview.post.presentation.viewmodel

suspend fun PostViewModel.updateCarouselCoroutine(index: Int) {
    // An index outside the picker items returns quietly: nothing is loaded or debounced.
    val item = pickerContainerForm.items.getOrNull(index) ?: return
    val entities = interactor.loadPostsSince(item.id, form.settings.enabled)
    applyCarouselItems(entities)
    _searchDebouncer(Unit)
}
