package app.post.jobs

import androidx.lifecycle.viewModelScope
import post.carousel.PostCarouselItem
import app.alert.DialogConfig
import logging.logException
import app.instagram.InstagramShareNavData
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import app.screen.ScreenRoute
import app.coroutines.DateTimeUtils
import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.prepareToShareCoroutine() {
    // Scrolls the picker before the work; later syncs pass scroll = false.
    syncPickerAsync(true)
    try {
        val count = form.carouselItems.size
        // 30 seconds per carousel item, plus one extra slot
        val delay = DateTimeUtils.secondsToMillis(30L) * (count + 1)
        // On timeout this throws, and the catch below handles it like any other failure.
        withTimeout(delay) {
            val uris = viewModelScope.async(Dispatchers.IO) {
                interactor.attachMediaUris(form.carouselItems.filterIsInstance<PostCarouselItem>())
            }.await()
            interactor.updateSyncFlags(true, !form.captionEmpty.get(), form.scheduleEnabled.get())
            syncPickerAsync(false)
            // Launched in viewModelScope, so navigation runs on Main outside this timeout.
            viewModelScope.launch(Dispatchers.Main) {
                when {
                    // Exactly one URI opens the share screen; scheduled posts then also go back.
                    interactor.hasMedia() && uris.size == 1 -> {
                        navigate(ScreenRoute.INSTAGRAM_SHARE, InstagramShareNavData(uris, interactor.getAccountName()))
                        if (interactor.isScheduled()) navigate(ScreenRoute.BACK)
                    }
                    (interactor.hasMedia()) -> {
                        if (interactor.isUploading()) {
                            setBehavior(DialogConfig(
                                "media_has_been_saved_dialog_id",
                                positiveListener = {
                                    interactor.startQueue()
                                    openInstagramEditor()
                                }))
                        } else {
                            openInstagramEditor()
                        }
                    }
                    else -> navigate(ScreenRoute.INSTAGRAM_APP)
                }
            }
        }
    } catch (th: Exception) {
        logException(th, true)
        // Failure path: first flag is false, the other two are passed as on success.
        interactor.updateSyncFlags(false, !form.captionEmpty.get(), form.scheduleEnabled.get())
        viewModelScope.launch(Dispatchers.Main) {
            setBehavior(DialogConfig("unknown_error_dialog_id"))
        }
        syncPickerAsync(false)
    }
}

/** prepareToShareCoroutine as the block that the view model launches. */
class PrepareToShareCoroutine(private val model: PostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.prepareToShareCoroutine()
}
