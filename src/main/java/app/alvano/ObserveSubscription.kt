/*
 * Collects the interactor's processing flag. When the flag is true while isActive() is false, it
 * posts the loading dialog id and navigates back.
 */
package app.alvano

import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal suspend fun observeSubscription(
    viewModel: LimitedTimeOfferViewModel
) {
    viewModel.interactor.observeProcessing().collect(
        SubscriptionStateCollector(viewModel)
    )
}

private class SubscriptionStateCollector(
    private val viewModel: LimitedTimeOfferViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value, or true while isActive() is true, does nothing.
        if (value && !viewModel.interactor.isActive()) {
            viewModel.postId("loading_dialog_id")
            viewModel.navigateBack()
        }
    }
}
