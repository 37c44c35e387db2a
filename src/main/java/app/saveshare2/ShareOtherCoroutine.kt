/*
 * A suspend function object that opens the other-share route for the uris it was built with.
 */
package app.saveshare2

import android.net.Uri
import app.screen.ScreenRoute
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope
import othershare.OtherShareNavData

internal class ShareOtherCoroutine(
    private val viewModel: SaveShareViewModel,
    private val uris: List<Uri>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The list given at construction travels as the navigation payload, wrapped in
        // OtherShareNavData.
        viewModel.navigate(ScreenRoute.OTHER_SHARE, OtherShareNavData(uris))
    }
}
