/*
 * Syncs the database with the cache, passing true only when the Instagram feed is not shown. Any
 * exception is logged rather than thrown.
 */
package io.selvimex.inpreview.feed.presentation.viewmodel

import logging.logError
import kotlinx.coroutines.CoroutineScope

internal class SyncDbWithCacheCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val feed = viewModel.feedInteractor
            feed.syncDbWithCache(!viewModel.viewStateHolder.isInstagramFeed.get())
        } catch (e: Exception) {
            e.logError(true)
        }
    }
}
