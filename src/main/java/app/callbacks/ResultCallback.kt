package app.callbacks

/**
 * Receives a result value.
 */
interface ResultCallback {
    fun onResult(value: Any)
}
