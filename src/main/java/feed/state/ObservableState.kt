package feed.state

import vr.b0_2
import vr.e_2

/**
 * Implementations provide a writable flow, a readable flow and the current value.
 */
interface ObservableState<T> {
    fun mutableFlow() : b0_2<T>
    fun flow() : e_2<T>
    fun value() : T
}
