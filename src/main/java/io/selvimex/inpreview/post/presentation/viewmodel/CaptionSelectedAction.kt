/*
 * Wraps navigation to the caption screen, carrying the interactor's last sync time, as a
 * no-argument callback.
 */
package io.selvimex.inpreview.post.presentation.viewmodel

import app.screen.ScreenRoute

class CaptionSelectedAction(
    val viewModel: PostViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.navigate(ScreenRoute.CAPTION, viewModel.interactor.getLastSyncTime())
    }
}
