/*
 * Builds Unit-typed items through b_2.a on first access, and asSingle wraps that one cached
 * instance in c0.
 */
package app.source

import a6.b_2
import app.core.WatchedSource
import vr.a0
import vr.c0
import vr.e_2

class ItemSource : WatchedSource<Unit> {
    // Created with all default arguments
    private val lazyValue = lazy<a0<Unit>> { b_2.a(0, null, 7) }
    override val items by lazyValue

    override fun asSingle(): e_2<Unit> = c0(items)
}
