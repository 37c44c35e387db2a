/*
 * Declares the operations the feed picker screen uses to read the feed and move its focused
 * position, to manage the set of selected gallery assets and to compute slide layout; the three
 * default methods only forward to other members.
 */
package feed.picker

import app.asset.Asset
import app.prividor.params.PriviDorSlideParams
import flow.EventFlow
import gallery2.GalleryEvent
import image.ImageSource
import picker.ImageItem

interface FeedPickersInteractor {
    fun assetsFlow(): EventFlow<GalleryEvent>

    fun feedSize(): Int

    /**
     * With force true the focus goes to index 0; otherwise it goes to the smallest item position
     * in the feed.
     */
    suspend fun resetSmallFeedPosition(force: Boolean)

    fun setFeedPosition(position: Int)

    fun getPickerPoint(widthPath: Float, point: Float): PriviDorSlideParams

    suspend fun getCurrentAsset(): Asset?

    /** Puts [asset] into the feed at its own position; the others move one place on. */
    suspend fun insertAsset(asset: Asset)

    fun getSelectedAssets(): List<ImageSource>

    fun getSelectedAssetIds(): Set<Long>

    suspend fun addExtendedSelectedAssetsToFeedCache()

    fun removeStaleSelections()

    fun toggleSelection(assetId: Long)

    fun getSortedSelectedAssets(): List<ImageItem>

    // The feed screen's names for the calls above.
    fun toggle(id: Long) = toggleSelection(id)

    fun selectedIds() = getSelectedAssetIds()

    fun calculateSlideParams(xVelocity: Float, yVelocity: Float) = getPickerPoint(xVelocity, yVelocity)

    suspend fun smallFeedPositionForIndex(position: Int)

    /**
     * Returns the index in list of the feed's current item, or 0 when nothing matches.
     */
    suspend fun smallScrollAssetPosition(
        list: List<ImageSource>,
    ): Int
}
