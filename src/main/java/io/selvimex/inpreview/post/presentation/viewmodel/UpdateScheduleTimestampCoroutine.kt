package io.selvimex.inpreview.post.presentation.viewmodel

suspend fun PostViewModel.updateScheduleTimestampCoroutine(timestamp: Long) {
    // The timestamp reaches the interactor unchanged; nothing here checks its range.
    interactor.scheduleAt(timestamp)
}
