package io.selvimex.inpreview.post.presentation.viewmodel

import logging.logException

suspend fun PostViewModel.syncDbWithCacheCoroutine() {
    try {
        // A refresh failure is reported instead of thrown, so the caller carries on.
        interactor.refreshSchedule()
    } catch (e: Exception) {
        logException(e, true)
    }
}
