/*
 * Asks the root view model's interactor to emit the current login status.
 */
package app.root.viewmodel

import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.initLoginState() {
    interactor.emitLoginStatus()
}
