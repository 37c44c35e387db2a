package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

/**
 * Started by the developer menu's premium switch after the form flag is set.
 */
class SubtitleToggleJob(
    private val viewModel: GarneMexViewModel,
    private val checked: Boolean,
) {
    suspend operator fun invoke() {
        debugPremiumSwitchHandler(viewModel, checked)
    }
}
