package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

/**
 * Only delegates to resumeQueue; nothing else runs here.
 */
suspend fun PostViewModel.setupScheduleAlarmCoroutine() {
    interactor.resumeQueue()
}
