package app.post.jobs

import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.flow.collect

/**
 * Runs until the flow completes; isLocked always holds the negated latest value.
 */
suspend fun PostViewModel.observeSubscriptionStateCoroutine() {
    interactor.observeErrors().collect { result ->
        form.isLocked.set(!result)
    }
}
