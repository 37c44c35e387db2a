/*
 * A suspend function object that routes an Instagram share by subscription status and uri count:
 * non-subscribers go to the Instagram app route, and subscribers get a share screen or a rating
 * dialog.
 */
package app.saveshare2

import android.net.Uri
import app.instagram.InstagramShareNavData
import app.screen.ScreenRoute
import app.alert.DialogConfig
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import kotlinx.coroutines.CoroutineScope

internal class ShareToInstagramCoroutine(
    private val viewModel: SaveShareViewModel,
    private val uris: List<Uri>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when {
            // A subscriber with exactly one uri goes to the single-item share route; zero or
            // several uris fall through to the next branch.
            viewModel.interactor.isSubscribed() && uris.size == 1 -> {
                viewModel.navigate(ScreenRoute.INSTAGRAM_SHARE, InstagramShareNavData(uris))
                viewModel.launchSelectionUpdate()
            }

            viewModel.interactor.isSubscribed() -> when {
                // When rating is allowed, navigation waits for the dialog's positive action, which
                // requests a review first; otherwise navigation happens at once below.
                viewModel.interactor.isRatingEligible() -> viewModel.setBehavior(
                    DialogConfig(
                        id = "media_has_been_saved_dialog_id",
                        positiveListener = {
                            viewModel.interactor.requestReview()
                            viewModel.navigate(ScreenRoute.INSTAGRAM, InstagramShareNavData())
                            viewModel.launchSelectionUpdate()
                        }
                    )
                )

                else -> {
                    viewModel.navigate(ScreenRoute.INSTAGRAM, InstagramShareNavData())
                    viewModel.launchSelectionUpdate()
                }
            }

            else -> viewModel.navigate(ScreenRoute.INSTAGRAM_APP)
        }
    }
}
