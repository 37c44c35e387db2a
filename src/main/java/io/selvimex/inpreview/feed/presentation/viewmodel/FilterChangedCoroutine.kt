/*
 * Handles a filter change by calling the view model's pickerUpdate directly, with no other work.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class FilterChangedCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.pickerUpdate()
    }
}
