package app.alvano

import app.purchase.LoadState
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun observePurchases(
    viewModel: LimitedTimeOfferViewModel
) {
    viewModel.interactor.observeOffers().collect(
        PurchasesStateCollector(viewModel)
    )
}

private class PurchasesStateCollector(
    private val viewModel: LimitedTimeOfferViewModel
) : FlowCollector<LoadState> {
    override suspend fun emit(value: LoadState) {
        viewModel.form.apply {
            // Visibility follows LOADING only and is cleared for every other state.
            isVisible.value = value == LoadState.LOADING
            if (value == LoadState.LOADED) {
                // Price texts are refreshed only on LOADED; EMPTY just disables the form and keeps
                // any texts already shown.
                val priceInfo = viewModel.interactor.getPriceInfo()
                title.value = priceInfo.title
                subtitle.value = priceInfo.subtitle
                buttonText.value = priceInfo.buttonText
                hint.value = priceInfo.hint
                isEnabled.value = true
            } else if (value == LoadState.EMPTY) {
                isEnabled.value = false
            }
        }
    }
}
