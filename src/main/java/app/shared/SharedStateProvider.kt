/*
 * Creates one shared Unit flow on first use through lazy, and returns it wrapped read-only or
 * directly as mutable.
 */
package app.shared

import events.WatchedSource
import factory.SharedFlows
import flow.EventFlow
import flow.MutableEventFlow
import flow.ReadOnlyEventFlow

class SharedStateProvider : WatchedSource<Unit> {
    private val lazyState = lazy { SharedFlows.create<Unit>() }
    override fun getFlow(): EventFlow<Unit> = ReadOnlyEventFlow(lazyState.value)
    override fun getMutableFlow(): MutableEventFlow<Unit> = lazyState.value
}
