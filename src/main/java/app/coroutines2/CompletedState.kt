/*
 * Completion state that is never cancelled and exposes its node list as root. Its toString uses
 * the inherited default.
 */
package app.coroutines2

class CompletedState(val value: JobNodeList) : CompletionState {
    override val root: JobNodeList
        get() = value

    override val isCancelled: Boolean
        get() = false

    override fun toString(): String {
        return super.toString()
    }
}
