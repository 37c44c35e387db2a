package app.feed.observers2

import app.settings.SettingsOption
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class SettingsStateObserver(
    private val viewModel: FeedViewModel
) {
    suspend fun observe() {
        viewModel.interactor.settingsFlow().collect(SettingsStateCollector(viewModel))
    }

    private class SettingsStateCollector(
        private val viewModel: FeedViewModel
    ) : FlowCollector<SettingsOption> {
        override suspend fun emit(value: SettingsOption) {
            // Only the two badge options are handled and other settings are ignored. Badges are
            // redrawn without fetching or resetting.
            if (value == SettingsOption.SHOW_INSTAGRAM_BADGE || value == SettingsOption.SHOW_SCHEDULE_BADGE) {
                viewModel.refreshBadges(fetch = false, reset = false)
            }
        }
    }
}
