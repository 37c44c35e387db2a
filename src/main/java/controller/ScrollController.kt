package controller

/**
 * Click actions of a dialog; each one that an implementation leaves out does nothing.
 */
interface ScrollController {
    val backAction: () -> Unit get() = {}
    val dismissAction: () -> Unit get() = {}
}
