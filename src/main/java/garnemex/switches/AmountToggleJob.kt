package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

/**
 * Started by the developer menu's post carousel numbers switch after the form flag is set.
 */
class AmountToggleJob(
    private val viewModel: GarneMexViewModel,
    private val checked: Boolean,
) {
    suspend operator fun invoke() {
        debugShowPostCarouselNumbersSwitchHandler(viewModel, checked)
    }
}
