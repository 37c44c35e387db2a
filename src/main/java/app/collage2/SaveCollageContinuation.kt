/*
 * Holds the suspended state of saveCollage: on resume it stores the incoming result, marks the
 * state as resumed and calls saveCollage again with itself, so execution continues where it
 * stopped.
 */
package app.collage2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SaveCollageContinuation(
    val repository: CollageRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var owner: CollageRepositoryImpl? = null

    var result: Any? = null

    var resumeState: Int = 0

    override fun `invokeSuspend`(`$result`: Any?): Any? {
        this.result = `$result`
        // The sign bit tells saveCollage that it is being resumed, not started.
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return repository.saveCollage(repository, null, this)
    }
}
