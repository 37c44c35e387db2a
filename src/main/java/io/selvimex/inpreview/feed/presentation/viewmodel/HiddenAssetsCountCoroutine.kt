/*
 * Stores the count given at construction in the view state holder's hiddenCount.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

internal class HiddenAssetsCountCoroutine(
    private val viewModel: FeedViewModel,
    private val count: Int,
) {
    operator fun invoke() {
        viewModel.viewStateHolder.hiddenCount.set(count)
    }
}
