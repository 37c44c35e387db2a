/*
 * Hands alarm setup for assets entirely to the view model's assets repository.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class SetupAssetsAlarmsCoroutine(val viewModel: FeedViewModel) {
    suspend fun run() {
        viewModel.assetsRepository.setupAlarms()
    }

}
