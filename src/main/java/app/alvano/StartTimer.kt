/*
 * Sets the form's error text to the remaining-time text at once, then rechecks it every second.
 */
package app.alvano

import java.util.concurrent.TimeUnit
import app.screen.ScreenRoute
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.delay

internal suspend fun startTimer(
    viewModel: LimitedTimeOfferViewModel
) {
    viewModel.form.errorText.set(viewModel.interactor.getRemainingTimeText())
    delay(TimeUnit.SECONDS.toMillis(1))
    // The loop has no exit. Once close() is true and isActive() false, each tick navigates BACK
    // until the coroutine is cancelled.
    while (true) {
        if (viewModel.interactor.close() && !viewModel.interactor.isActive()) {
            viewModel.navigate(ScreenRoute.BACK)
        } else {
            viewModel.form.errorText.set(viewModel.interactor.getRemainingTimeText())
        }
        delay(TimeUnit.SECONDS.toMillis(1))
    }
}
