/*
 * Bridges the request-list callback into a coroutine by resuming the waiting continuation with
 * true on success and false on error. The returned list itself is ignored.
 */
package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import support.callback.ApiError
import support.callback.Callback
import zendesk.support.Request

class AllRequestsCallback constructor(private val continuation: Continuation<Boolean>) : Callback<List<Request>>() {

    override fun onSuccess(result: List<Request>?) {
        continuation.resume(true)
    }

    override fun onError(error: ApiError?) {
        continuation.resume(false)
    }
}
