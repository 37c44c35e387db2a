/*
 * A suspend function object that copies one saving flag into the form's loading state and the
 * cancelable event.
 */
package app.saveshare2

import event.Event
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

internal class SavingCoroutine(
    private val viewModel: SaveShareViewModel,
    private val saving: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.form.isLoading.set(saving)
        // The flag is inverted before wrapping: saving true publishes Event(false), and saving
        // false publishes Event(true).
        viewModel.cancelableState.value = Event(!saving)
    }
}
