package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel

/**
 * Not suspending; only mirrors isSaving into form.saving.
 */
fun PostViewModel.savingStateCoroutine(isSaving: Boolean) {
    form.saving.set(isSaving)
}
