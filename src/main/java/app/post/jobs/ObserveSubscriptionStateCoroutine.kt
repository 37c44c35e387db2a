/*
 * Collects the interactor's error flow for as long as the calling coroutine runs, locking the form
 * whenever a value is false and unlocking it when true. The wrapper class lets the view model
 * launch this as a scope block.
 */
package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.CoroutineScope

suspend fun PostViewModel.observeSubscriptionStateCoroutine() {
    interactor.observeErrors().collect { result ->
        form.isLocked.set(!result)
    }
}

/** observeSubscriptionStateCoroutine as the block that the view model launches. */
class ObserveSubscriptionStateCoroutine(private val model: PostViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.observeSubscriptionStateCoroutine()
}
