/*
 * State exposing an optional root node list and whether it was cancelled.
 */
package app.coroutines2

interface CompletionState {
    val root: JobNodeList?
    val isCancelled: Boolean
}
