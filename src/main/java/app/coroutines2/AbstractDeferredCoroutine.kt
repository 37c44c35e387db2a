/*
 * Base coroutine that is both a job and the continuation of its own body. resumeWith turns a
 * Result into a state, passes it through makeCompletingOnce and hands it to resumeInternal, whose
 * default calls afterCompletion. completeWithValue routes a CompletedWithException to onCancelled
 * and any other value to onCompleted.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import util.Preconditions
import util.Utils

abstract class AbstractDeferredCoroutine<T>(
    parentContext: CoroutineContext, active: Boolean
) : BaseJob(active), Continuation<T>, HasContext {

    init {
        // Runs before context below is assigned, because Kotlin runs initializers in declaration
        // order.
        initParentJob(parentContext[JobElement])
    }

    final override fun describeCancellation(): String {
        return javaClass.getSimpleName() + " was cancelled"
    }

    open fun onCompleted(value: T) {}

    open fun onCancelled(cause: Throwable, handled: Boolean) {}

    /**
     * Adding this makes the coroutine itself an element of the context it runs in.
     */
    final override val context: CoroutineContext = parentContext + this

    final override val contextElement: CoroutineContext
        get() = context

    @Suppress("UNCHECKED_CAST")
    final override fun completeWithValue(value: Any?) {
        if (value is CompletedWithException)
            onCancelled(value.cause, value.handled)
        else
            onCompleted(value as T)
    }

    final override fun resumeWith(result: Result<T>) {
        val state = makeCompletingOnce(Preconditions.toState(result, null))
        if (state === Preconditions.COMPLETING_ALREADY) return
        resumeInternal(state)
    }

    final override fun handleException(e: Throwable) {
        Utils.handleCoroutineException(context, e)
    }

    override fun nameString(): String = super.nameString()

    override val isActive: Boolean
        get() = super.isActive

    /**
     * Allows sub-classes to customize the behaviour of this abstract coroutine.
     */
    open fun resumeInternal(state: Any?) {
        afterCompletion(state)
    }
}
