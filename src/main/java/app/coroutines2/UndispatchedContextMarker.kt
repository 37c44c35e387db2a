/*
 * Context element that serves as its own key, so context[UndispatchedContextMarker] finds it. Its
 * fold visits only this element.
 */
package app.coroutines2

import kotlin.coroutines.CoroutineContext

object UndispatchedContextMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedContextMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)
}
