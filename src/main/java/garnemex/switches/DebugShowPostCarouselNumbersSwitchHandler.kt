/*
 * Passes a debug switch's checked state to the interactor's analytics setter, without suspending.
 */
package garnemex.switches

import io.selvimex.inpreview.garnemex.presentation.viewmodel.GarneMexViewModel

fun debugShowPostCarouselNumbersSwitchHandler(viewModel: GarneMexViewModel, checked: Boolean) {
    viewModel.interactor.setAnalyticsEnabled(checked)
}
