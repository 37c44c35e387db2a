/*
 * Loading purchases here only asks the interactor to refresh the session.
 */
package app.root.viewmodel

import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.loadPurchases() {
    interactor.refreshSession()
}
