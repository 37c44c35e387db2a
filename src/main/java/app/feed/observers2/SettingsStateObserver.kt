/*
 * Collects badge events from the interactor's settings flow. Only the Instagram and schedule badge
 * events refresh badges, without fetching or resetting, and any other event is ignored. observe
 * returns only when the flow completes.
 */
package app.feed.observers2

import app.badges.events.BadgeEvent
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsStateObserver(
    private val viewModel: FeedViewModel
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() {
        viewModel.interactor.settingsFlow().collect(SettingsStateCollector(viewModel))
    }

    private class SettingsStateCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<BadgeEvent> {
        override suspend fun emit(value: BadgeEvent) {
            if (value == BadgeEvent.SHOW_INSTAGRAM_BADGE || value == BadgeEvent.SHOW_SCHEDULE_BADGE) {
                viewModel.refreshBadges(fetch = false, reset = false)
            }
        }
    }
}
