package io.selvimex.android.moreapps.presentation.viewmodel

/**
 * Handler bound to the more-apps layout.
 */
interface BackNavigationHandler {
    val backAction: () -> Unit
}
