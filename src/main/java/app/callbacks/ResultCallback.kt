package app.callbacks

import app.reporting.MapSink

/**
 * Receives a result value; as a [MapSink] it also takes keyed values.
 */
interface ResultCallback : MapSink {
    fun onResult(value: Any)
}
