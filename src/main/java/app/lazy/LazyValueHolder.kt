package app.lazy

import app.payload.Payload
import app.source.WatchedSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * [WatchedSource] whose shared flow is only created on first access.
 */
class LazyValueHolder : WatchedSource<Payload> {
    /**
     * Created once on first access. It has no replay, so values emitted before anyone collects are
     * lost.
     */
    private val lazyValue by lazy { MutableSharedFlow<Payload>() }
    override fun mutableFlow(): MutableSharedFlow<Payload> = lazyValue
    override fun flow() = lazyValue.asSharedFlow()
}
