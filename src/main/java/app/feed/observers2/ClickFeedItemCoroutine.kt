/*
 * Opens an action dialog for a tapped feed item, unless the list is loading. Non-gallery items get
 * a dialog whose only non-placeholder callback calls model.invoke with the item's position.
 * Gallery items get a dialog whose id depends on the item's uri, the repository's single-asset
 * state and the video badge. That dialog also carries six callbacks that act on the view model.
 * The callbacks are only built here; each runs later, when the dialog calls it.
 */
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
import dialog.DialogConfig
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel

class ClickFeedItemCoroutine(private val model: FeedViewModel, private val item: FeedItem) {
    suspend fun run() {
        // Returns without showing any dialog while the list is loading, so taps during a load are
        // dropped.
        if (model.listState.loadingState.isLoading) return

        // Items that are not from the gallery only get the shop action; the rest are placeholders.
        if (item.type != FeedItemType.GALLERY) {
            model.showDialog(
                FeedAssetActionsState(
                    "feed_instagram_asset_action_dialog_id",
                    NoOpUnitActionA,
                    NoOpUnitActionB,
                    NoOpUnitActionC,
                    NoOpUnitActionD,
                    { model.invoke(item.position) },
                    NoOpUnitActionE,
                    false
                )
            )
            return
        }

        // Branch order matters: an empty uri wins over every other case, then the single-asset
        // cases split on the video badge, then the video badge alone. Example: a video item while
        // the repository holds several assets gets feed_gallery_video_asset_action_dialog_id.
        val dialogId = if (item.uri == Uri.EMPTY) {
            "feed_gallery_deleted_asset_action_dialog_id"
        } else if (model.assetRepository.isSingleAsset() && !item.videoBadgeVisible) {
            "feed_gallery_single_asset_action_dialog_id"
        } else if (model.assetRepository.isSingleAsset() && item.videoBadgeVisible) {
            "feed_gallery_single_video_asset_action_dialog_id"
        } else if (item.videoBadgeVisible) {
            "feed_gallery_video_asset_action_dialog_id"
        } else {
            "feed_gallery_asset_action_dialog_id"
        }

        // Callbacks are passed in positional order, and the final flag is true only when the item
        // carries adjustments.
        val dialog = FeedAssetActionsState(
            dialogId,
            {
                model.scroller.scrollTo(item.position)
                model.refreshToolbar()
                model.viewEvents.postValue(6)
            },
            { model.navigate(ScreenRoute.POST, item.uuid) },
            {
                // Selects the item, then copies its adjustments into viewState, turning each
                // missing number into 0f and a missing filter id into an empty string.
                model.selectionTracker.select(item.position)

                model.viewState.run {
                    isLoading.set(false)
                    val id = item.adjustments.filterId ?: ""
                    // When no option matches, option is null, so message ends up empty and
                    // minCount gets -1 from indexOf.
                    val option = options.firstOrNull { it.id == id }

                    subtitle.set(id)
                    progress.set(item.adjustments.progress ?: 0f)
                    limit.set(item.adjustments.limit ?: 0f)
                    discount.set(item.adjustments.discount ?: 0f)
                    price.set(item.adjustments.price ?: 0f)
                    offset.set(item.adjustments.offset ?: 0f)
                    tax.set(item.adjustments.tax ?: 0f)
                    amount.set(item.adjustments.amount ?: 0f)
                    total.set(item.adjustments.total ?: 0f)
                    message.set(items.firstOrNull { it.id == option?.packId }?.id ?: "")
                    minCount.set(options.indexOf(option))
                }

                // The scroll and toolbar refresh run again after edit mode is switched on.
                model.refreshSelection()
                model.invoke()
                model.onEditMode(true)
                model.scroller.scrollTo(item.position)
                model.refreshToolbar()
            },
            {
                model.navigate(
                    ScreenRoute.SAVE_SHARE,
                    model.assetRepository.toShareData(item)
                )
            },
            { model.invoke(item.position) },
            {
                // Removes at once only when the item has no caption, schedule or carousel badge
                // and no adjustments; otherwise a delete_post_dialog_id confirmation performs the
                // same removal.
                if (!item.captionBadgeVisible
                    && !item.scheduleBadgeVisible
                    && item.adjustments.isEmpty()
                    && !item.carouselBadgeVisible
                ) {
                    model.removeItem(item.position)
                } else {
                    model.showDialog(
                        DialogConfig("delete_post_dialog_id", null, { model.removeItem(item.position) })
                    )
                }
            },
            !item.adjustments.isEmpty()
        )

        model.showDialog(dialog)
    }
}
