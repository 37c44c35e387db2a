/*
 * Prepares the post's media for sharing under a timeout scaled by carousel size, then routes the
 * user. It marks the picker as syncing, gathers URIs on the IO dispatcher, writes the sync flags
 * and clears the picker flag, then picks a destination on the main dispatcher. Any exception takes
 * the catch path instead.
 */
package app.post.jobs

import androidx.lifecycle.viewModelScope
import post.carousel.PostCarouselItem
import dialog.DialogConfig
import errors.Preconditions
import app.instagram.InstagramShareNavData
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import screen.Screen
import app.coroutines.DateTimeUtils
import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.prepareToShareCoroutine() {
    syncPickerAsync(true)
    try {
        val count = form.media.size
        // 30 seconds per carousel item, plus one extra slot
        val delay = DateTimeUtils.secondsToMillis(30L) * (count + 1)
        withTimeout(delay) {
            val uris = viewModelScope.async(Dispatchers.IO) {
                interactor.attachMediaUris(form.media.filterIsInstance<PostCarouselItem>())
            }.await()
            interactor.updateSyncFlags(true, !form.isDraft.get(), form.isSyncEnabled.get())
            syncPickerAsync(false)
            viewModelScope.launch(Dispatchers.Main) {
                // With media and exactly one URI, this opens the share screen, and for a scheduled
                // post it also goes back. With media and any other URI count, it opens the editor,
                // going through a confirm dialog while uploading. Without media, it opens the app.
                when {
                    interactor.hasMedia() && uris.size == 1 -> {
                        navigate(Screen.INSTAGRAM_SHARE, InstagramShareNavData(uris, interactor.getAccountName()))
                        if (interactor.isScheduled()) navigate(Screen.BACK)
                    }
                    (interactor.hasMedia()) -> {
                        if (interactor.isUploading()) {
                            showDialog(DialogConfig(
                                messageId = "media_has_been_saved_dialog_id",
                                onConfirm = {
                                    clearError()
                                    openInstagramEditor()
                                }))
                        } else {
                            openInstagramEditor()
                        }
                    }
                    else -> navigate(Screen.INSTAGRAM_APP)
                }
            }
        }
    } catch (th: Exception) {
        // withTimeout's timeout exception is an Exception too, so a slow attach lands here. The
        // flags are written with false, and the picker flag is cleared as on success.
        Preconditions.report(th, true)
        interactor.updateSyncFlags(false, !form.isDraft.get(), form.isSyncEnabled.get())
        viewModelScope.launch(Dispatchers.Main) {
            showDialog(DialogConfig(messageId = "unknown_error_dialog_id"))
        }
        syncPickerAsync(false)
    }
}

/** The share dialog's confirm starts the paused queue again (as ClearAndSyncAction does). */
private fun PostViewModel.clearError() = interactor.startQueue()

/** prepareToShareCoroutine as the block that the view model launches. */
class PrepareToShareCoroutine(private val model: PostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.prepareToShareCoroutine()
}
