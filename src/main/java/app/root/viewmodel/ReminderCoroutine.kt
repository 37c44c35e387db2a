/*
 * Makes the given id the active user, posts an empty id, then navigates to the root post route
 * with the reminder's timestamp.
 */
package app.root.viewmodel

import app.screen.ScreenRoute
import io.selvimex.inpreview.root.presentation.viewmodel.RootViewModel

internal suspend fun RootViewModel.handleReminder(id: String, timestamp: Long) {
    interactor.setActiveUser(id)
    postId("")
    navigate(ScreenRoute.ROOT_POST, timestamp)
}
