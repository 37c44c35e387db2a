/*
 * Clears the instagramLoading and instagramEmpty flags. LoadInstagramAssetsCoroutine launches it
 * after a successful Instagram load.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

internal class InstagramAssetsResetCoroutine(private val viewModel: FeedViewModel) {
    operator fun invoke() {
        viewModel.viewStateHolder.instagramLoading.set(false)
        viewModel.viewStateHolder.instagramEmpty.set(false)
    }
}
