/*
 * Runs the save-then-share load under the interactor's timeout; any exception, timeout included,
 * is logged and reported as a failed share.
 */
package io.selvimex.inpreview.saveshare.presentation.viewmodel

import kotlinx.coroutines.withTimeout
import logging.logException

suspend fun SaveShareViewModel.ShareToInstagramCoroutine(){
    setLoading(true)
    try {
        withTimeout(interactor.getTimeout()) {
            // The timeout covers the save and the launch of the share, not the launched share job
            // itself.
            ShareToInstagramLoadCoroutine()
        }
    } catch (timeoutException: Exception){
        logException(timeoutException, true)
        interactor.shareToInstagram(false)
        // Loading state is reset here only when sharing fails
        launchReset()
        setLoading(false)
    }
}
