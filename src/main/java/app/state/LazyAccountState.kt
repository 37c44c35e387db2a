/*
 * Creates its MutableSharedFlow on first access and reuses that same flow afterwards. toFlow
 * exposes the flow as a read-only SharedFlow.
 */
package app.state

import app.asset.AssetEvent
import app.source.WatchedSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LazyAccountState : WatchedSource<AssetEvent> {

    private val lazyValue = lazy {
        MutableSharedFlow<AssetEvent>()
    }

    override fun getValue() = lazyValue.value

    override fun toFlow() = getValue().asSharedFlow()
}
