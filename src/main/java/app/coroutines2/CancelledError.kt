/*
 * An Error built from a message and an underlying cause.
 */
package app.coroutines2

class CancelledError(
    message: String,
    cause: Throwable
) : Error(message, cause)
