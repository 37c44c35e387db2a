/*
 * Supplies a SaveStatus source whose underlying state object is built on first use. Both accessors
 * read the same lazy value, so the flow view and the direct state refer to one shared instance.
 */
package app.lazy2

import a6.b_2
import app.collage.SaveStatus
import app.source.WatchedSource
import vr.a0
import vr.c0
import vr.e_2

class LazyStateHolder : WatchedSource<SaveStatus> {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private val lazyHolder: Lazy<a0<SaveStatus>> = lazy { b_2.a(0, null, 7) }

    override fun asFlow(): e_2<SaveStatus> {
        return c0(lazyHolder.value)
    }

    override fun getState(): a0<SaveStatus> {
        return lazyHolder.value
    }
}
