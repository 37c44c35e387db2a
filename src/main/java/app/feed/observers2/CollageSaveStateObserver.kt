/*
 * Mirrors collage save progress into two form flags. selected is true while a save runs, and
 * enabled is on for three seconds after a successful save. The collector gets only the form, not
 * the view model.
 */
package app.feed.observers2

import app.collage.SaveStatus
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import viewstate.FeedListState
import kotlin.time.Duration.Companion.seconds

class CollageSaveStateObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.collageSaveState.collect(CollageSaveStateCollector(viewModel.form))

    class CollageSaveStateCollector(private val form: FeedListState) : FlowCollector<SaveStatus> {
        @OptIn(kotlin.time.ExperimentalTime::class)
        override suspend fun emit(value: SaveStatus) {
            when(value) {
                SaveStatus.SAVING -> {
                    form.selected.set(true)
                }
                SaveStatus.SAVED -> {
                    // Clears selected before enabling, so both flags are never true together here.
                    form.selected.set(false)
                    form.enabled.set(true)
                    // Because emit suspends, a status that arrives during this wait is handled
                    // only after enabled is reset.
                    delay(3L.seconds)
                    form.enabled.set(false)
                }
                SaveStatus.ERROR -> {
                    form.selected.set(false)
                }
                else -> {}
            }
        }
    }
}
