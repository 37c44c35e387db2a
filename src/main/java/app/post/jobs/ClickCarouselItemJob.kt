/*
 * Responds to a tap on a carousel item by having the view model show an action dialog whose edit
 * and remove callbacks are bound to the tapped position. Edit records the position through the
 * interactor, then in the view model scope dismisses the dialog, enters edit mode and refreshes
 * carousel and picker. Remove runs RemoveCarouselAssetCoroutine on the main dispatcher.
 */
package app.post.jobs

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.dialog.ActionDialogEvent

class ClickCarouselItemJob(
    private val model: PostViewModel,
    private val position: Int
) {

    suspend fun run() {
        // With a connection the single-asset dialog id is chosen, otherwise the general asset
        // dialog id.
        val entryDialogId = if (model.interactor.hasConnection()) {
            "post_single_asset_action_dialog_id"
        } else {
            "post_asset_action_dialog_id"
        }

        model
            .setBehavior(
                ActionDialogEvent(
                    entryDialogId,
                    OnEditAction(
                        model,
                        position
                    ),
                    OnRemoveAction(
                        model,
                        position
                    )
                )
            )
    }

    class OnEditAction(
        private val model: PostViewModel,
        private val position: Int
    ) : Function0<Unit> {

        override fun invoke() {
            // Called synchronously on the invoking thread, before the coroutine below starts.
            model.interactor
                .setRetryCount(position)
            model
                .viewModelScope
                .launch {
                    model
                        .dismissEvent
                        .postValue(3)
                    // Edit mode is set before the carousel is rebuilt from cache and the small
                    // picker is synced to it.
                    model.form.isEditMode.set(true)
                    model.updateCarouselFromCache()
                    model.syncSmallPickerWithCarousel(true)
                }
        }
    }

    class OnRemoveAction(
        private val model: PostViewModel,
        private val position: Int
    ) : Function0<Unit> {

        override fun invoke() {
            model
                .viewModelScope
                .launch(Dispatchers.Main) {
                    RemoveCarouselAssetCoroutine(model, position).run()
                }
        }
    }
}
