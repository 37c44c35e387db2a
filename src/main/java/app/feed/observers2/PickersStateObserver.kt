/*
 * Reacts to picker events by resetting the gallery and marking its state with (true, false). Image
 * load and update events also reset the pickers first, bucket selection leaves them alone, and
 * other events are ignored.
 */
package app.feed.observers2

import gallery2.GalleryEvent
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector

class PickersStateObserver(private val viewModel: FeedViewModel) {

    suspend fun observe() = viewModel.pickers.state.collect(PickerStateCollector(viewModel))

    class PickerStateCollector(private val viewModel: FeedViewModel) : FlowCollector<GalleryEvent> {
        override suspend fun emit(value: GalleryEvent) {
            when(value) {
                GalleryEvent.GALLERY_IMAGES_LOADED,
                GalleryEvent.GALLERY_IMAGES_UPDATED -> {
                    // The pickers are reset only for loaded or updated images, so selecting a
                    // bucket keeps the current picker state.
                    viewModel.pickers.reset()
                    viewModel.resetGallery()
                    viewModel.updateGalleryState(true, false)
                }
                GalleryEvent.BUCKET_SELECTED -> {
                    viewModel.resetGallery()
                    viewModel.updateGalleryState(true, false)
                }
                else -> {}
            }
        }
    }

}
