/*
 * Collects the interactor's bucket event stream for the view model's placement and asks the view
 * model to refresh its items whenever gallery images change. run suspends for as long as the flow
 * keeps emitting and handles each event through the nested collector.
 */
package garvevel.coroutine

import gallery2.GalleryEvent
import io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveBucketPickersCoroutine(
    private val viewModel: GarveVelViewModel,
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun run() {
        viewModel.interactor.observeBuckets(viewModel.placement)
            .collect(GarveVelCollector(viewModel))
    }

    private class GarveVelCollector(
        private val viewModel: GarveVelViewModel,
    ) : FlowCollector<GalleryEvent> {

        override suspend fun emit(value: GalleryEvent) {
            // Every other GalleryEvent is dropped without action.
            if (value == GalleryEvent.GALLERY_IMAGES_UPDATED) {
                viewModel.updateItems()
            }
        }
    }
}
