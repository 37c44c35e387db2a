/*
 * Polls the controller for update counts forever, first without and then with a request-list
 * reload.
 */
package support

import kotlinx.coroutines.delay

class UpdatesLoopJob(private val controller: SupportUpdatesController) {
    suspend operator fun invoke() {
        controller.getUpdatesCount(false)
        controller.getUpdatesCount(true)
        // Polls for updates once a minute
        while (true) {
            delay(1 * 60 * 1000L)
            controller.getUpdatesCount(true)
        }
    }
}
