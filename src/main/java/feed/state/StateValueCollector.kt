package feed.state

import flow.a_2

abstract class StateValueCollector<T>(val state: ObservableState<T>) : a_2<T> {
    /**
     * Each emitted value replaces the state's current flow value; final so subclasses keep this.
     */
    final override suspend fun emit(value: T) {
        state.mutableFlow().value = value
    }
}
