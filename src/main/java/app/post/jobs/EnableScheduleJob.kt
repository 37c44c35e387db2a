/*
 * Turns scheduling on by calling the interactor's finishUpload, from a coroutine.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

class EnableScheduleJob(
    private val model: PostViewModel
) {

    suspend fun run() {
        model.interactor.finishUpload()
    }
}
