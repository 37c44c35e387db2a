package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

/**
 * Started by the developer menu's trial switch after the form flag is set.
 */
class ProgressToggleJob(
    private val viewModel: GarneMexViewModel,
    private val checked: Boolean,
) {
    suspend operator fun invoke() {
        debugTrialSwitchHandler(viewModel, checked)
    }
}
