/*
 * Collects the interactor's stream of item lists and mirrors each emitted list into the view
 * model's photos collection. Collection runs on the caller's context and keeps run() suspended
 * while the flow is active. Each update is posted to the main thread.
 */
package app.soldano

import androidx.lifecycle.viewModelScope
import app.daltetia.DalteTiaItem
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ObserveSoldaNoCoroutine(
    private val viewModel: SoldaNoViewModel,
) {
    @OptIn(InternalCoroutinesApi::class)
    suspend fun run() {
        viewModel.interactor
            .observeSoldaNo()
            .collect(collector = SoldaNoCollector(viewModel = viewModel))
    }

    private class SoldaNoCollector constructor(
        private val viewModel: SoldaNoViewModel,
    ) : FlowCollector<List<DalteTiaItem>> {
        override suspend fun emit(value: List<DalteTiaItem>) {
            val soldaNo = value

            // Replaces the shown list on the main thread
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                // Clearing before adding makes each emission replace the list rather than append
                // to it; an empty emission leaves it empty.
                viewModel.item.photos.clear()
                viewModel.item.photos.addAll(soldaNo)
            }
        }
    }
}
