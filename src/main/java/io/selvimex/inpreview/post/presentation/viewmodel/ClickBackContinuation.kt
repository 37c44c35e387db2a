/*
 * Decides what a back press reports to handleDiscardResult, and wraps that decision as a suspend
 * block for the view model to launch.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.clickBackContinuation() {
    // A draft or an active sync always counts as something to discard; pending posts are checked
    // only when neither holds.
    if (interactor.hasDraft() || interactor.isSyncing()) {
        handleDiscardResult(true)
    } else {
        val hasPending = interactor.hasPendingPosts()
        handleDiscardResult(hasPending)
    }
}

/** clickBackContinuation as the block that the view model launches. */
class CallbackDeclinedCoroutine(private val model: PostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.clickBackContinuation()
}
