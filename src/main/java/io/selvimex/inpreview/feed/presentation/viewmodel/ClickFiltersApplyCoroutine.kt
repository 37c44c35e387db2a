/*
 * Handles applying a filter click by passing Unit to the view model's refreshDebouncer and doing
 * nothing else.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class ClickFiltersApplyCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.refreshDebouncer.invoke(Unit)
    }
}
