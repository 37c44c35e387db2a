/*
 * Sets the form's saving flag from the given value. The wrapper class carries that value so the
 * view model can launch it as a scope block, which ignores the scope.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.CoroutineScope

fun PostViewModel.savingStateCoroutine(isSaving: Boolean) {
    form.saving.set(isSaving)
}

/** savingStateCoroutine as the block that the view model launches. */
class SavingStateCoroutine(private val model: PostViewModel, private val isSaving: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.savingStateCoroutine(isSaving)
}
