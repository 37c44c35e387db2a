/*
 * Resumes the delegate continuation directly on the current thread with the delegate's thread
 * context installed, then restores the previous thread state. The constructor adds
 * UndispatchedContextMarker only when it is absent. A per-thread saved pair decides whether
 * resumeInternal or clearThreadLocal restores that state.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import scope.ScopedCoroutine
import scope.ThreadContext
import util.Preconditions

class UndispatchedCoroutine<T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopedCoroutine<T>(
    // Marks the context as belonging to an undispatched coroutine
    if (context[UndispatchedContextMarker] != null) context else context + UndispatchedContextMarker,
    uCont
) {
    @JvmField
    var threadLocalContext = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Without a Dispatcher interceptor, the context and the thread's previous value are saved
        // for the current thread only, to be picked up later.
        if (uCont.context[ContinuationInterceptor] !is Dispatcher) {
            val oldValue = ThreadContext.updateThreadContext(context, null)

            ThreadContext.restoreThreadContext(context, oldValue)

            threadLocalContext.set(Pair(context, oldValue))
        }
    }

    override fun resumeInternal(state: Any?) {
        // A pair saved on another thread is invisible here, so get returns null and this step is
        // skipped.
        threadLocalContext.get()?.let { (context, oldValue) ->
            ThreadContext.restoreThreadContext(context, oldValue)
            threadLocalContext.set(null)
        }
        val result = Preconditions.recoverResult(state)
        val uCont = this.delegate
        val context = uCont.context
        val oldValue = ThreadContext.updateThreadContext(context, null)
        val undispatchedCompletion = if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) CoroutineContexts.updateUndispatchedCompletion(
            uCont,
            context,
            oldValue
        ) else null
        try {
            this.delegate.resumeWith(result)
        } finally {
            // Restores here unless an undispatched completion exists and had no pair saved on this
            // thread.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadLocal()) {
                ThreadContext.restoreThreadContext(context, oldValue)
            }
        }
    }

    /**
     * Returns true and clears the pair when one was saved on this thread, and returns false
     * otherwise.
     */
    fun clearThreadLocal(): Boolean {
        if (threadLocalContext.get() == null) {
            return false
        }
        threadLocalContext.set(null)
        return true
    }
}
