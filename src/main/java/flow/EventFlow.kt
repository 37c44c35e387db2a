package flow

import kotlinx.coroutines.flow.Flow

/**
 * A stream of events that collectors receive as they are emitted.
 */
interface EventFlow<T> : Flow<T>
