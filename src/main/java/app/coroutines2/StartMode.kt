/*
 * Chooses how a suspending block is started against its completion. DEFAULT goes through
 * Coroutines.startCancellable. ATOMIC creates the coroutine unintercepted, wraps it with its
 * interceptor and resumes it with Unit. UNDISPATCHED runs the body at once on the calling thread,
 * and LAZY starts nothing. The second invoke does the same for blocks taking a receiver.
 */
package app.coroutines2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import scope.ThreadContext
import support.Coroutines
import util.Preconditions

enum class StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    val isLazy: Boolean get() = this === LAZY

    @Suppress("UNCHECKED_CAST")
    fun <T> invoke(block: suspend () -> T, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> Coroutines.startCancellable(block, completion)
            ATOMIC -> Preconditions.intercepted(Preconditions.createUnintercepted(block, completion))
                .resumeWith(Result.success(Unit))
            UNDISPATCHED -> {
                val result = try {
                    val context = completion.context
                    // The completion's thread context is installed only for the synchronous part
                    // of the body and is restored in finally, even when the body throws.
                    val oldValue = ThreadContext.updateThreadContext(context, null)
                    // A Kotlin suspend lambda takes its continuation as an extra last argument, so
                    // the Function1 cast calls its body directly.
                    try {
                        (block as Function1<Continuation<T>, Any?>).invoke(completion)
                    } finally {
                        ThreadContext.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A synchronous throw is reported as a failure, and the return skips the
                    // success branch so completion is resumed only once.
                    completion.resumeWith(Result.failure(e))
                    return
                }
                // COROUTINE_SUSPENDED means the body will resume completion itself later. Any
                // other value is the finished result: a block returning 5 without suspending
                // resumes completion with success(5) right here.
                if (result !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(result as T))
                }
            }
            LAZY -> Unit // will start lazily
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R, T> invoke(block: suspend (R) -> T, receiver: R, completion: Continuation<T>) {
        when (this) {
            DEFAULT -> Coroutines.startCancellableWithReceiver(block, receiver, completion)
            ATOMIC -> Preconditions.intercepted(Preconditions.createUnintercepted(block, receiver, completion))
                .resumeWith(Result.success(Unit))
            UNDISPATCHED -> {
                val result = try {
                    val context = completion.context
                    val oldValue = ThreadContext.updateThreadContext(context, null)
                    try {
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, completion)
                    } finally {
                        ThreadContext.restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    completion.resumeWith(Result.failure(e))
                    return
                }
                if (result !== COROUTINE_SUSPENDED) {
                    completion.resumeWith(Result.success(result as T))
                }
            }
            LAZY -> Unit // will start lazily
        }
    }
}
