package app.category.viewmodel

import app.base.CategoryTracking

/**
 * Every member is a lambda, so subclasses supply behaviour rather than values. callbackSet and
 * animationSet are the only members that take an argument.
 */
abstract class DialogState : CategoryTracking() {
    abstract val headerState: () -> Unit
    abstract val bodyState: () -> Unit
    abstract val footerState: () -> Unit

    abstract val titleState: () -> Unit
    abstract val subtitleState: () -> Unit
    abstract val captionState: () -> Unit
    abstract val messageState: () -> Unit
    abstract val errorState: () -> Unit
    abstract val hintState: () -> Unit
    abstract val iconState: () -> Unit
    abstract val badgeState: () -> Unit

    abstract val primaryAction: () -> Unit
    abstract val secondaryAction: () -> Unit
    abstract val dismissAction: () -> Unit
    abstract val callbackSet: (Any?) -> Unit

    abstract val focusState: () -> Unit
    abstract val pressState: () -> Unit
    abstract val hoverState: () -> Unit

    abstract val loadingState: () -> Unit
    abstract val errorMessageState: () -> Unit
    abstract val emptyState: () -> Unit
    abstract val retryState: () -> Unit
    abstract val swipeState: () -> Unit
    abstract val toggleState: () -> Unit
    abstract val selectionState: () -> Unit

    abstract val scrollState: () -> Unit
    abstract val overlayState: () -> Unit
    abstract val dragState: () -> Unit
    abstract val imageState: () -> Unit
    abstract val videoState: () -> Unit
    abstract val audioState: () -> Unit

    abstract val animationSet: (Any?) -> Unit
    abstract val lastUpdated: () -> Unit
    abstract val lastRefreshed: () -> Unit

    /**
     * Both staleness checks pass the same 300L threshold to isStale. Changing one leaves the other
     * unchanged.
     */
    open fun isPrimaryStale() = isStale(lastUpdated, 300L)
    open fun isSecondaryStale() = isStale(lastRefreshed, 300L)
}
