package app.feed.observers2

import android.net.Uri
import app.feed3.FeedAssetActionsState
import app.feed3.NoOpUnitActionA
import app.feed3.NoOpUnitActionB
import app.feed3.NoOpUnitActionC
import app.feed3.NoOpUnitActionD
import app.feed3.NoOpUnitActionE
import app.feed4.FeedItem
import app.feed4.FeedItemType
import app.screen.ScreenRoute
import app.alert.DialogConfig
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

/**
 * Shows the action dialog for a tapped feed item. Its id and actions depend on item type, a
 * deleted Uri, a single-asset repository and the video badge.
 */
class ClickFeedItemCoroutine(private val model: FeedViewModel, private val item: FeedItem) {
    suspend fun run() {
        // Taps are ignored while the list is loading.
        if (model.form.isLoading.get()) return

        // Items that are not from the gallery only get the hide action; the rest are placeholders.
        if (item.type != FeedItemType.GALLERY) {
            model.setBehavior(
                FeedAssetActionsState(
                    "feed_instagram_asset_action_dialog_id",
                    NoOpUnitActionA,
                    NoOpUnitActionB,
                    NoOpUnitActionC,
                    NoOpUnitActionD,
                    { model.hideItem(item.position) },
                    NoOpUnitActionE,
                    false
                )
            )
            return
        }

        // Order matters. An empty Uri wins over every other case, and the single-asset checks run
        // before the plain video check, so a lone video gets the single-video dialog.
        val dialogId = if (item.uri == Uri.EMPTY) {
            "feed_gallery_deleted_asset_action_dialog_id"
        } else if (model.interactor.isSingleAsset() && !item.videoBadgeVisible) {
            "feed_gallery_single_asset_action_dialog_id"
        } else if (model.interactor.isSingleAsset() && item.videoBadgeVisible) {
            "feed_gallery_single_video_asset_action_dialog_id"
        } else if (item.videoBadgeVisible) {
            "feed_gallery_video_asset_action_dialog_id"
        } else {
            "feed_gallery_asset_action_dialog_id"
        }

        // Actions are positional. The last argument is true only when the item has adjustments.
        val dialog = FeedAssetActionsState(
            dialogId,
            {
                model.feedPickersInteractor.setFeedPosition(item.position)
                model.refreshToolbar()
                model.pickersSheetState.postValue(6)
            },
            { model.navigate(ScreenRoute.POST, item.uuid) },
            {
                model.feedFiltersInteractor.setScrollPosition(item.position)

                model.viewState.run {
                    isLoading.set(false)
                    // A missing filter id becomes an empty string, and each missing adjustment
                    // value falls back to 0f.
                    val id = item.adjustments.lutId ?: ""
                    val option = options.firstOrNull { it.id == id }

                    subtitle.set(id)
                    progress.set((item.adjustments.lutIntensity ?: 0f).toDouble())
                    limit.set((item.adjustments.clarity ?: 0f).toDouble())
                    discount.set((item.adjustments.contrast ?: 0f).toDouble())
                    price.set((item.adjustments.exposure ?: 0f).toDouble())
                    offset.set((item.adjustments.shadows ?: 0f).toDouble())
                    tax.set((item.adjustments.saturation ?: 0f).toDouble())
                    amount.set((item.adjustments.temperature ?: 0f).toDouble())
                    total.set((item.adjustments.vibrance ?: 0f).toDouble())
                    message.set(items.firstOrNull { it.id == option?.packId }?.id ?: "")
                    // This is -1 when no option matched the filter id.
                    minCount.set(options.indexOf(option))
                }

                model.updateFilterLists()
                model.notifyFeedChanged()
                model.finishFilterClick()
                model.feedPickersInteractor.setFeedPosition(item.position)
                model.refreshToolbar()
            },
            {
                model.navigate(
                    ScreenRoute.SAVE_SHARE,
                    model.interactor.toShareData(item)
                )
            },
            { model.hideItem(item.position) },
            {
                // A post with no caption, schedule, adjustments or carousel is removed at once.
                // Any of those asks for confirmation first.
                if (!item.captionBadgeVisible
                    && !item.scheduleBadgeVisible
                    && item.adjustments.isEmpty()
                    && !item.carouselBadgeVisible
                ) {
                    model.removeItem(item.position)
                } else {
                    model.setBehavior(
                        DialogConfig("delete_post_dialog_id", null, { model.removeItem(item.position) })
                    )
                }
            },
            !item.adjustments.isEmpty()
        )

        model.setBehavior(dialog)
    }
}
