/*
 * Wraps a single CompletionState, exposed to Java as a plain field.
 */
package app.coroutines2

class StateHolder(
    @JvmField val state: CompletionState)
