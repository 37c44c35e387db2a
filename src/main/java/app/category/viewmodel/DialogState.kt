package app.category.viewmodel

/**
 * Every member is a lambda, so implementations supply behaviour rather than values; each one that
 * an implementation leaves out does nothing. callbackSet and animationSet are the only members
 * that take an argument.
 */
interface DialogState {
    val headerState: () -> Unit get() = {}
    val bodyState: () -> Unit get() = {}
    val footerState: () -> Unit get() = {}

    val titleState: () -> Unit get() = {}
    val subtitleState: () -> Unit get() = {}
    val captionState: () -> Unit get() = {}
    val messageState: () -> Unit get() = {}
    val errorState: () -> Unit get() = {}
    val hintState: () -> Unit get() = {}
    val iconState: () -> Unit get() = {}
    val badgeState: () -> Unit get() = {}
    val bannerState: () -> Unit get() = {}
    val placeholderState: () -> Unit get() = {}

    val primaryAction: () -> Unit get() = {}
    val secondaryAction: () -> Unit get() = {}
    val dismissAction: () -> Unit get() = {}
    val okayAction: () -> Unit get() = {}
    val supportAction: () -> Unit get() = {}
    val callbackSet: (Any?) -> Unit get() = {}

    val focusState: () -> Unit get() = {}
    val pressState: () -> Unit get() = {}
    val hoverState: () -> Unit get() = {}

    val loadingState: () -> Unit get() = {}
    val errorMessageState: () -> Unit get() = {}
    val emptyState: () -> Unit get() = {}
    val retryState: () -> Unit get() = {}
    val swipeState: () -> Unit get() = {}
    val toggleState: () -> Unit get() = {}
    val selectionState: () -> Unit get() = {}

    val scrollState: () -> Unit get() = {}
    val overlayState: () -> Unit get() = {}
    val dragState: () -> Unit get() = {}
    val imageState: () -> Unit get() = {}
    val videoState: () -> Unit get() = {}
    val audioState: () -> Unit get() = {}

    val animationSet: (Any?) -> Unit get() = {}
    val lastUpdated: () -> Unit get() = {}
    val lastRefreshed: () -> Unit get() = {}

    /**
     * Runs the action on the main thread after the delay (in milliseconds), so the pressed state
     * of the clicked view shows first.
     */
    fun dispatch(action: () -> Unit, delay: Long) {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ action() }, delay)
    }
}
