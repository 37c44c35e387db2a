/*
 * Each emission carries only Unit, so the current language and language code are read from the
 * interactor when the event is handled and passed to updateLanguage.
 */
package app.feed.observers2

import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class GarneMexLanguageObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.garneMexLanguage.collect(GarneMexLanguageCollector(viewModel))

    class GarneMexLanguageCollector(private val viewModel: FeedViewModel) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            viewModel.updateLanguage(viewModel.interactor.currentLanguage, viewModel.interactor.languageCode)
        }
    }

}
