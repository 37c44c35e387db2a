package io.selvimex.inpreview.feed.presentation.viewmodel

internal class InstagramAssetsResetCoroutine(private val viewModel: FeedViewModel) {
    /**
     * This runs after a successful Instagram load and clears both flags.
     */
    operator fun invoke() {
        viewModel.form.instagramLoading.set(false)
        viewModel.form.instagramEmpty.set(false)
    }
}
