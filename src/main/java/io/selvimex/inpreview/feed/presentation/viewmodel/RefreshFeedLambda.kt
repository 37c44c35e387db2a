/*
 * Refreshes the feed with both flags set to true, then calls pickerUpdate.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

internal class RefreshFeedLambda(private val viewModel: FeedViewModel) {
    operator fun invoke() {
        viewModel.refreshFeed(true, true)
        viewModel.pickerUpdate()
    }
}
