/*
 * Stops the schedule by pausing the interactor's queue; run is called from a coroutine.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

class CancelScheduleAlarmJob(
    private val model: PostViewModel
) {

    suspend fun run() {
        model.interactor.pauseQueue()
    }
}
