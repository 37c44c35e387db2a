/*
 * Turns scheduling off by clearing drafts through the interactor, from a coroutine.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

class DisableScheduleJob(
    private val model: PostViewModel
) {

    suspend fun run() {
        model.interactor.clearDrafts()
    }
}
