package watch

import flow.EventFlow

/**
 * A source of events that others watch through [asFlow].
 */
interface WatchedSource<T> {
    fun asFlow(): EventFlow<T>
}
