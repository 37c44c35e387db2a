package controllers

/**
 * Click actions of a screen; each one that an implementation leaves out does nothing. The hidden
 * photos screen has back and returning every photo to the feed, the pay-up-front offer has close
 * and continue.
 */
interface ScrollController {
    val backAction: () -> Unit get() = {}
    val reloadAction: () -> Unit get() = {}
    val close: () -> Unit get() = {}
    val continueAction: () -> Unit get() = {}
}
