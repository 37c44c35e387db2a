/*
 * Forwards a tap on one bucket item to the view model's interactor as a selection of that item's
 * id, tagged with the view model's placement.
 */
package garvevel.coroutine

import garvevel.GarveVelItem
import io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel

internal class ClickBucketItemCoroutine(
    private val viewModel: GarveVelViewModel,
    private val bucketItem: GarveVelItem,
) {

    suspend fun run() {
        viewModel.interactor.emitSelection(bucketItem.id, viewModel.placement)
    }
}
