/*
 * Handles back navigation by launching an IO-dispatcher coroutine in the view model's scope that
 * starts a sync and cancels pending uploads before navigating back.
 */
package app.post.jobs

import androidx.lifecycle.viewModelScope
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BackAction(
    private val model: PostViewModel
) : Function0<Unit> {

    override fun invoke() {
        model.viewModelScope.launch(Dispatchers.IO) {
            val repository = model.interactor
            repository.startSync()
            repository.cancelPendingUploads()

            // Reached only after both interactor calls, and still on the IO dispatcher.
            model.navigateBack()
        }
    }
}
