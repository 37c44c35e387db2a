package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

/**
 * Turns on the post screen's edit mode: the pickers sheet opens expanded (where its small picker
 * takes input), and the carousel and the small picker are refreshed to the carousel's current item.
 */
fun PostViewModel.enterEditModeJob() {
    form.isEditMode.set(true)
    dismissEvent.value = 3
    updateCarouselFromCache()
    syncSmallPickerWithCarousel(false)
}
