/*
 * Routes each asset event from the interactor's stream to a reaction on the feed view model.
 * Content and visibility changes refresh the feed, a post may ask for confirmation before pelraTec
 * runs, and a save briefly enables the form. observe suspends until the stream completes, and
 * events are handled one at a time.
 */
package app.feed.observers2

import app.asset.AssetEvent
import app.asset.AssetEventType
import app.dialog.DialogConfig
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

class AssetEventsObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.assetEvents.collect(AssetEventCollector(viewModel))

    class AssetEventCollector(private val viewModel: FeedViewModel) : FlowCollector<AssetEvent> {
        @OptIn(kotlin.time.ExperimentalTime::class)
        override suspend fun emit(value: AssetEvent) {
            when(value.type) {
                AssetEventType.CHANGED,
                AssetEventType.CAPTION_CHANGED,
                AssetEventType.SCHEDULE_TIMESTAMP_CHANGED,
                AssetEventType.UNHIDE,
                AssetEventType.UNHIDE_ALL -> {
                    // Refreshes in place with no loading or progress indicator, keeping scheduled
                    // items and leaving history off.
                    viewModel.updateFeed(createNew = false, showLoading = false, showProgress = false, scheduled = true,history = false)
                }
                AssetEventType.POSTED -> {
                    // The dialog appears only when signed in and the post has more than a bare
                    // asset: a caption, a schedule, adjustments or a carousel. For example, a
                    // signed-in post with an empty caption and none of the others goes straight to
                    // pelraTec.
                    if (viewModel.interactor.isSignedIn
                        && (!value.captionEmpty || value.scheduled || value.hasAdjustments || value.carousel)) {
                        viewModel.showDialog(DialogConfig("delete_post_dialog_id",
                            onConfirm = {
                                viewModel.pelraTec(value.position)
                            })
                        )
                    } else {
                        // When signed out, a POSTED event does nothing.
                        if (viewModel.interactor.isSignedIn) viewModel.pelraTec(value.position)
                    }
                }
                AssetEventType.SAVED -> {
                    viewModel.form.enabled.set(true)
                    // emit suspends here, so any later asset event waits these five seconds.
                    delay(5L.seconds)
                    viewModel.form.enabled.set(false)
                }
                else -> {}
            }
        }
    }

}
