/*
 * Passes a debug switch's checked state to the interactor's logging setter.
 */
package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

suspend fun debugTrialSwitchHandler(viewModel: GarneMexViewModel, checked: Boolean) {
    viewModel.interactor.setLoggingEnabled(checked)
}
