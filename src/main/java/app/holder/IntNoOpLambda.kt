/*
 * Int callback that ignores its argument; ImageLoadingHolder's default click handler.
 */
package app.holder

internal object IntNoOpLambda : (Int) -> Unit {

    override operator fun invoke(int: Int) = Unit

}
