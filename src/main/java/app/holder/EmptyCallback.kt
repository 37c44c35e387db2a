/*
 * Callback that does nothing; CallbackHolder uses it until a real callback is set.
 */
package app.holder

internal object EmptyCallback : () -> Unit {

    override operator fun invoke() = Unit

}
