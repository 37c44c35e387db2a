/*
 * A singleton function value whose invocation does nothing, which fits any () -> Unit parameter.
 */
package app.feed3

object NoOpUnitActionD : () -> Unit {
    override fun invoke() = Unit
}
