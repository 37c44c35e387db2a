package nologin2

import io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel
import kotlinx.coroutines.delay

class LoadingDelayJob(
    private val viewModel: NoLoginViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // raise the flag for five seconds, then clear it
        viewModel.form.loading.set(true)
        // If the coroutine is cancelled during this delay, the flag stays true.
        delay(5000)
        viewModel.form.loading.set(false)
    }
}
