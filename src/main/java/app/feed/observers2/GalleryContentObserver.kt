/*
 * Forwards every gallery content change to the view model as the same galleryContentChanged(Unit)
 * call, ignoring which Uri changed.
 */
package app.feed.observers2

import android.net.Uri
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

class GalleryContentObserver(private val viewModel: FeedViewModel) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun observe() = viewModel.interactor.galleryContent.collect(GalleryContentCollector(viewModel))

    class GalleryContentCollector(private val viewModel: FeedViewModel) : FlowCollector<Uri> {
        override suspend fun emit(value: Uri) {
            viewModel.galleryContentChanged(Unit)
        }
    }

}
