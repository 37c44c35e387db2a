package app.scroll

/**
 * Click actions of the sign-in page; each one that a subclass leaves out does nothing.
 */
abstract class ScrollController {
    open val backAction: () -> Unit = {}
    open val supportAction: () -> Unit = {}
}
