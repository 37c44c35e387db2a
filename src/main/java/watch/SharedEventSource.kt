package watch

import flow.EventEmitter
import flow.EventFlow
import flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * One event stream: what is emitted here reaches everyone watching it at that moment.
 */
class SharedEventSource<T> : EventEmitter<T>, FlowCollector<T>, WatchedSource<T> {

    private val events = MutableSharedFlow<T>(extraBufferCapacity = 16)

    override suspend fun emit(value: T) {
        events.emit(value)
    }

    override fun asFlow(): EventFlow<T> = Events(events)

    private class Events<T>(flow: Flow<T>) : EventFlow<T>, Flow<T> by flow
}
