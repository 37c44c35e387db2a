/*
 * Creates its FeedOption items through b_2.a only on first access, and asSingle wraps that same
 * cached instance in c0.
 */
package app.source

import a6.b_2
import app.core.WatchedSource
import app.feed.FeedOption
import vr.a0
import vr.c0
import vr.e_2

class BitmapSource : WatchedSource<FeedOption> {
    // Created with all default arguments
    private val lazyValue = lazy<a0<FeedOption>> { b_2.a(0, null, 7) }
    override val items by lazyValue

    override fun asSingle(): e_2<FeedOption> = c0(items)
}
