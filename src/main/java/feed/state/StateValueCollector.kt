/*
 * A collector that writes every emitted value into the state's mutable flow, and subclasses cannot
 * override emit.
 */
package feed.state

import kotlinx.coroutines.flow.FlowCollector

abstract class StateValueCollector<T>(val state: ObservableState<T>) : FlowCollector<T> {
    final override suspend fun emit(value: T) {
        state.mutableFlow().value = value
    }
}
