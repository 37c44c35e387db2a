/*
 * Exposes a coroutine context through the contextElement property.
 */
package app.coroutines2

import kotlin.coroutines.CoroutineContext

public interface HasContext {
    public val contextElement: CoroutineContext
}
