package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

/**
 * Only delegates to resumeQueue; nothing else runs here.
 */
suspend fun PostViewModel.setupScheduleAlarmCoroutine() {
    interactor.resumeQueue()
}

/** setupScheduleAlarmCoroutine in the call form of the upload-progress job. */
class SetupScheduleAlarmCoroutine(private val model: PostViewModel) {
    suspend fun run() = model.setupScheduleAlarmCoroutine()
}
