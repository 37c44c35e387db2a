package flow

/**
 * Sends one event to whoever observes the event stream behind it.
 */
interface EventEmitter<T> {
    suspend fun emit(value: T)
}
