package listeners

/**
 * Click actions of the limited-time offer: close, buy, and load the purchases again. Each one that
 * an implementation leaves out does nothing.
 */
interface ScrollController {
    val onCloseClick: () -> Unit get() = {}
    val onBuyClick: () -> Unit get() = {}
    val onLoadPurchasesClick: () -> Unit get() = {}
}
