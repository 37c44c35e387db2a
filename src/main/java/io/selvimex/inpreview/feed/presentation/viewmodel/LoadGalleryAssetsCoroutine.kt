package io.selvimex.inpreview.feed.presentation.viewmodel

import logging.logError
import kotlinx.coroutines.CoroutineScope

internal class LoadGalleryAssetsCoroutine(private val viewModel: FeedViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.feedInteractor.loadGallery()
            // The picker spinner is cleared only on success; a caught failure leaves it unchanged.
            viewModel.form.isLoading.set(false)
        } catch (e: Exception) {
            e.logError(true)
        }
    }
}
