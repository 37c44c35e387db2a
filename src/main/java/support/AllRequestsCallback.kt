package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import support.callback.a_2
import support.callback.d_2
import zendesk.support.Request

/**
 * Resumes true on success and false on error; the request list is discarded.
 */
class AllRequestsCallback constructor(private val continuation: Continuation<Boolean>) : d_2<List<Request>>() {

    override fun onSuccess(result: List<Request>?) {
        continuation.resume(true)
    }

    override fun onError(error: a_2?) {
        continuation.resume(false)
    }
}
