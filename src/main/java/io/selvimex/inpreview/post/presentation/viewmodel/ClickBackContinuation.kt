package io.selvimex.inpreview.post.presentation.viewmodel

suspend fun PostViewModel.clickBackContinuation() {
    // A draft or a running sync reports true without querying pending posts.
    if (interactor.hasDraft() || interactor.isSyncing()) {
        handleDiscardResult(true)
    } else {
        val hasPending = interactor.hasPendingPosts()
        handleDiscardResult(hasPending)
    }
}
