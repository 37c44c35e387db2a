/*
 * Exposes a state value as a mutable flow, a read-only flow and a current snapshot.
 */
package feed.state

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface ObservableState<T> {
    fun mutableFlow() : MutableStateFlow<T>
    fun flow() : Flow<T>
    fun value() : T
}
