package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

/**
 * Started by the developer menu's feed numbers switch after the form flag is set.
 */
class PriceToggleJob(
    private val viewModel: GarneMexViewModel,
    private val checked: Boolean,
) {
    suspend operator fun invoke() {
        debugShowFeedNumbersSwitchHandler(viewModel, checked)
    }
}
