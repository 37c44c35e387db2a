package support

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import support.callback.a_2
import support.callback.d_2
import app.coroutines2.n0_2
import app.coroutines2.u1_2
import vr.b0_2
import w3.b_2
import xr.e_2
import zendesk.support.RequestProvider
import zendesk.support.RequestUpdates

class SupportUpdatesController(
        private val requestProvider: RequestProvider,
        private val updatesChannel: b0_2<Int>
) {

    private val scope = b_2.a(n0_2.b) as e_2

    private var updateJob: u1_2? = null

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

    inner class UpdatesCallback(private val continuation: Continuation<Int>) : d_2<RequestUpdates>() {

        override fun onSuccess(result: RequestUpdates?) {
            // A null result counts as zero updates.
            val count = result?.totalUpdates() ?: 0
            // The channel is written in a coroutine launched on scope, so the caller resumes
            // without waiting for it.
            scope.launch {
                updatesChannel.value = count
            }
            continuation.resume(count)
        }

        override fun onError(error: a_2?) {
            // Errors resume with 0, the same as no updates, and leave the channel unchanged.
            continuation.resume(0)
        }
    }
}
