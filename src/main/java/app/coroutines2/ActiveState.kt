/*
 * Singleton incomplete state whose text form is Active.
 */
package app.coroutines2

object ActiveState : IncompleteState {
    override fun toString() = "Active"
}
