/*
 * Refreshes the schedule through the interactor, and exposes that refresh as a suspend block the
 * view model can launch.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import logging.logException
import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.syncDbWithCacheCoroutine() {
    try {
        interactor.refreshSchedule()
    } catch (e: Exception) {
        logException(e, true)
    }
}

/** syncDbWithCacheCoroutine as the block that the view model launches. */
class DebouncedRefreshCoroutine(private val model: PostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.syncDbWithCacheCoroutine()
}
