package app.carousel.viewmodel

/**
 * The onboarding screen's Next action.
 */
interface ScrollController {
    val nextClick: () -> Unit
}
