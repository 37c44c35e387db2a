/*
 * Collects the interactor's offer load states for as long as the calling coroutine runs, and maps
 * each state onto the view model's form. LOADING raises the visible flag, LOADED fills the price
 * texts and enables the form, and EMPTY disables it.
 */
package app.alvano

import app.purchase.LoadState
import io.selvimex.inpreview.limitedtimeoffer.presentation.viewmodel.LimitedTimeOfferViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal suspend fun observePurchases(
    viewModel: LimitedTimeOfferViewModel
) {
    viewModel.interactor.observeOffers().collect(
        PurchasesStateCollector(viewModel)
    )
}

private class PurchasesStateCollector(
    private val viewModel: LimitedTimeOfferViewModel
) : FlowCollector<LoadState?> {
    override suspend fun emit(value: LoadState?) {
        viewModel.form.apply {
            // Each emission, null included, resets visibility, so isVisible is true only while
            // LOADING.
            isVisible.set(value == LoadState.LOADING)
            // For null or any other state, only isVisible changes.
            if (value == LoadState.LOADED) {
                // Read again on each LOADED emission, so a repeated LOADED refreshes all four
                // texts.
                val priceInfo = viewModel.interactor.getPriceInfo()
                title.set(priceInfo.priceWithDiscount)
                subtitle.set(priceInfo.priceWithDiscountAndCurrency)
                buttonText.set(priceInfo.offerPrice)
                hint.set(priceInfo.fullPrice)
                isEnabled.set(true)
            } else if (value == LoadState.EMPTY) {
                isEnabled.set(false)
            }
        }
    }
}
