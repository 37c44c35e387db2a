/*
 * Fetches the device's support-request update count by turning callback APIs into suspending
 * calls, and publishes it to a shared state flow. getUpdatesCount can first wait for the request
 * list to reload, then suspends until UpdatesCallback resumes it. Errors resume with 0 and leave
 * the flow unchanged.
 */
package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import support.callback.ApiError
import support.callback.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import zendesk.support.RequestProvider
import zendesk.support.RequestUpdates

class SupportUpdatesController(
        private val requestProvider: RequestProvider,
        private val updatesChannel: MutableStateFlow<Int>
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    var updateJob: Job? = null

    suspend fun getUpdatesCount(reload: Boolean): Int {
        if (reload) {
            // Refreshes the request list before asking for updates
            suspendCoroutine<Boolean> {
                requestProvider.getAllRequests(AllRequestsCallback(it))
            }
        }
        return suspendCoroutine {
            requestProvider.getUpdatesForDevice(UpdatesCallback(it))
        }
    }

    inner class UpdatesCallback(private val continuation: Continuation<Int>) : Callback<RequestUpdates>() {

        override fun onSuccess(result: RequestUpdates?) {
            // A null result counts as zero updates.
            val count = result?.totalUpdates() ?: 0
            // The flow is written from a new coroutine on the IO scope, so the caller may resume
            // before the value is set.
            scope.launch {
                updatesChannel.value = count
            }
            continuation.resume(count)
        }

        override fun onError(error: ApiError?) {
            // Errors still resume the caller, so getUpdatesCount returns 0 instead of hanging.
            continuation.resume(0)
        }
    }
}
