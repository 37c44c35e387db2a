/*
 * Lifecycle observer that asks an optional update checker for an update count on an IO scope each
 * time the owner resumes. getUpdates wraps the checker's call in a 30-second timeout. onDestroy
 * cancels the checker's updateJob and sets it to null.
 */
package io.selvimex.android.support

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import support.SupportUpdatesController

class SupportController : DefaultLifecycleObserver {

    /**
     * While null, every getUpdates call returns 0.
     */
    var updateChecker: SupportUpdatesController? = null
    var currentVersion: String? = null
    var latestVersion: String? = null
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private var updatesFlow = MutableStateFlow(0)

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // force is false and the returned count is discarded; each resume launches a separate
        // coroutine.
        scope.launch {
            getUpdates(false)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Only the checker's job stops here; coroutines launched on scope in onResume are not
     * cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        updateChecker?.also { updateChecker ->
            updateChecker.updateJob?.cancel()
            updateChecker.updateJob = null
        }
    }

    suspend fun getUpdates(force: Boolean): Int {
        // Waits at most 30 seconds; 0 when no count is available
        return withTimeoutOrNull(30_000) {
            updateChecker?.getUpdatesCount(force)
        } ?: 0
    }
}
