package feed.state

import flow.EventEmitter
import flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An app-wide state (subscription, trial, paywalls, storage permission) held in a state flow that
 * starts at the given value; the wrappers in app.wrapper emit into it.
 */
class StateHolder<T>(initial: T) : ObservableState<T>, FlowCollector<T>, EventEmitter<T> {

    private val state = MutableStateFlow(initial)

    override fun mutableFlow() = state

    override fun flow(): Flow<T> = state.asStateFlow()

    override fun value() = state.value

    override suspend fun emit(value: T) {
        state.value = value
    }
}
