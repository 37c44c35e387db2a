/*
 * Exposes an sr.f1_2 job as a u7.a_2 future by handing every future method to the l2.c_2 completer
 * and wiring the job's completion into it once, at construction. Cancellation and failure of the
 * job are pushed into the completer, while a normal finish expects the completer to be completed
 * already through its public field.
 */
package future.bridge

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Adapter that exposes the outcome of an [sr.f1_2] job as a [u7.a_2].
 */
class FutureAdapter<R>(
    val source: sr.f1_2
) : u7.a_2<R> {

    val completer = l2.c_2<R>()

    init {
        // Mirror the job's completion (including cancellation) into the future
        val completionRegistry: sr.j1_2 = source as sr.j1_2
        completionRegistry.L { failure ->
            when {
                // require throws if the job finished normally before anything completed the
                // completer.
                failure == null -> require(completer.isDone)
                failure is CancellationException -> completer.cancel(true)
                else -> {
                    // Fails the completer with the failure's cause when there is one, else with
                    // the failure itself.
                    val originalCause = failure.cause
                    completer.k(originalCause ?: failure)
                }
            }
        }
    }

    override fun isCancelled() = completer.m is l2.a_2.b_2

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        return completer.cancel(mayInterruptIfRunning)
    }

    override fun g(listener: Runnable, executor: Executor) {
        completer.g(listener, executor)
    }

    @Throws(InterruptedException::class)
    override fun get(): R {
        return completer.get()
    }

    @Throws(InterruptedException::class, TimeoutException::class)
    override fun get(timeout: Long, unit: TimeUnit?): R {
        return completer.get(timeout, unit)
    }

    override fun isDone() = completer.isDone
}
