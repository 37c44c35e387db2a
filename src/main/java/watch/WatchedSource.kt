package watch

import flow.EventFlow
import kotlinx.coroutines.flow.Flow

/**
 * A source of events that others watch through [asFlow].
 */
interface WatchedSource<T> {
    fun asFlow(): EventFlow<T>

    fun watch(): Flow<T> = asFlow()
}
