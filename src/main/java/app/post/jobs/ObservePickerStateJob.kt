/*
 * Collects the interactor's upload-state flow of gallery events and, when gallery images load or
 * change or a bucket is selected, refreshes the picker items and syncs the carousel with the small
 * picker. Other events are ignored, and run suspends while the flow is collected.
 */
package app.post.jobs

import gallery2.GalleryEvent
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class ObservePickerStateJob(
    private val model: PostViewModel
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun run() {
        model
            .interactor
            .observeUploadState()
            .collect(
                PickerStateCollector(model)
            )
    }

    class PickerStateCollector(
        private val model: PostViewModel
    ) : FlowCollector<GalleryEvent> {

        override suspend fun emit(value: GalleryEvent) {
            when (value) {
                GalleryEvent.GALLERY_IMAGES_LOADED, GalleryEvent.GALLERY_IMAGES_UPDATED -> {
                    model.refreshPickerItems()
                    model.syncCarouselWithSmallPicker(true, false)
                }
                // Unlike image load or update events, a bucket selection passes true as the second
                // flag as well.
                GalleryEvent.BUCKET_SELECTED -> {
                    model.refreshPickerItems()
                    model.syncCarouselWithSmallPicker(true, true)
                }
                else -> Unit
            }

        }

    }
}
