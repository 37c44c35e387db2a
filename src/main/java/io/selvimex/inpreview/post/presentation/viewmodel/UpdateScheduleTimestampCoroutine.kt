/*
 * Schedules at a given timestamp through the interactor, wrapped as a suspend block the view model
 * can launch.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.updateScheduleTimestampCoroutine(timestamp: Long) {
    interactor.scheduleAt(timestamp)
}

/** updateScheduleTimestampCoroutine as the block that the view model launches. */
class TimestampUpdateCoroutine(private val model: PostViewModel, private val timestamp: Long) : suspend (CoroutineScope) -> Unit {
    /**
     * The timestamp is fixed when the block is built, and the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = model.updateScheduleTimestampCoroutine(timestamp)
}
