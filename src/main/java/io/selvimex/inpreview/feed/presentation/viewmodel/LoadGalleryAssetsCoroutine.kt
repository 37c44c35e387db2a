package io.selvimex.inpreview.feed.presentation.viewmodel

import logging.logError
import kotlinx.coroutines.CoroutineScope

internal class LoadGalleryAssetsCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.feedInteractor.loadGallery()
        } catch (e: Exception) {
            e.logError(true)
        }
        // The picker spinner is cleared on success and on a caught failure.
        viewModel.form.isLoading.set(false)
    }
}
