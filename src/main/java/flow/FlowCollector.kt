/*
 * Receives values one at a time through a suspending emit call.
 */
package flow

interface FlowCollector<T>{
    suspend fun emit(value: T)
}
