/*
 * Collects the interactor's upload-progress flow of PelraTec values and copies each one into the
 * view model's form fields. The emission marked by init also reloads the carousel from cache and
 * seeds the reminder switch; emissions without it update only the other fields. Each emission then
 * launches, on the IO dispatcher, either the alarm setup or CancelScheduleAlarmJob, chosen by
 * scheduleEnabled. run suspends while the flow is collected, so it needs its own coroutine.
 */
package app.post.jobs

import androidx.lifecycle.viewModelScope
import app.post.PelraTec
import io.selvimex.inpreview.R
import io.selvimex.inpreview.post.presentation.viewmodel.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ObservePelraTecJob(
    private val model: PostViewModel
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun run() {
        model
            .interactor
            .observeUploadProgress()
            .collect(
                PelraTecCollector(
                    model
                )
            )
    }

    class PelraTecCollector(
        private val model: PostViewModel
    ) : FlowCollector<PelraTec> {

        override suspend fun emit(value: PelraTec) {
            handleAssetState(
                value
            )
        }

        private suspend fun handleAssetState(
            asset: PelraTec
        ) = with(model) {
            val form = form
            val repository = interactor

            // Only init emissions rebuild the carousel, so other emissions leave it untouched.
            if (asset.init) {
                updateCarouselFromCache()
            }

            // Pending posts are only queried when there is no draft and no sync running
            form
                .hasPendingContent
                .set(
                    when {
                        repository.hasDraft() || repository.isSyncing() -> true
                        else -> repository.hasPendingPosts()
                    }
                )
            form
                .caption
                .set(asset.caption)
            form
                .isScheduled
                .set(asset.scheduleEnabled)
            // On opening, the reminder switch shows the stored schedule.
            if (asset.init) form.reminderEnabled.set(asset.scheduleEnabled)
            form
                .scheduledDate
                .set(asset.scheduleDateTime)
            form
                .scheduledTime
                .set(asset.scheduleTimestamp)
            // Each form field takes the asset field named here, as it stands.
            form
                .location
                .set(asset.scheduleMinDateTimeTimestamp)
            form
                .firstComment
                .set(asset.captionEmpty)
            form
                .tags
                .set(asset.captionHint)
            // The account name comes from the repository, not the asset, so it is read again on
            // each emission (its getToken() gives the signed-in account's display name).
            form
                .accountName
                .set(repository.getToken())
            form
                .shareButtonText
                .set(R.string.share_to_instagram)

            // A new coroutine is launched on every emission, so repeated emissions with the same
            // flag repeat the setup or cancel call.
            if (asset.scheduleEnabled) {
                viewModelScope
                    .launch(Dispatchers.IO) {
                        SetupScheduleAlarmCoroutine(model).run()
                    }
            } else {
                viewModelScope
                    .launch(Dispatchers.IO) {
                        CancelScheduleAlarmJob(model).run()
                    }
            }
        }
    }
}
