package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.delay

/**
 * Turns on the post screen's edit mode: the pickers sheet opens expanded (where its small picker
 * takes input), and the carousel and the small picker are refreshed to the carousel's current item.
 */
suspend fun PostViewModel.enterEditModeJob() {
    form.isEditMode.set(true)
    dismissEvent.value = 3
    updateCarouselFromCache()
    // The strip scrolls to the carousel's photo only once the sheet is expanded (its strip takes input).
    while (!pickerContainerForm.enabled.get()) delay(50)
    syncSmallPickerWithCarousel(false)
}
