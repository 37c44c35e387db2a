package ratehandler

/**
 * Button actions of the rate-us dialog.
 */
interface ScrollController {
    fun backAction(): () -> Unit
    fun supportAction(): () -> Unit
}
