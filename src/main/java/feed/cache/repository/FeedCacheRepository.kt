/*
 * Defines the feed's in-memory asset list. Suspend calls read and rewrite the assets by feed
 * position or id, while the selected and focused indices are read and set without suspending.
 * FeedInteractorImpl replaces the list through saveItems, merges fetched posts with mergeAssets,
 * and reads the feed through visibleAssets and getItems.
 */
package feed.cache.repository

import app.asset.Asset
import app.asset.Source

/**
 * The feed's working copy of its assets, kept in a [feed.cache.FeedCacheStore]; positions are the
 * feed order.
 */
interface FeedCacheRepository {

    suspend fun getItems(): List<Asset>

    fun getItemCount(): Int

    fun getSelectedIndex(): Int

    fun setSelectedIndex(newIndex: Int)

    fun setFocusedIndex(newIndex: Int)

    suspend fun getCurrentItem(): Asset?

    suspend fun saveItems(updatedAssets: List<Asset>)

    suspend fun removeAsset(selectedPosition: Int)

    suspend fun insertItem(choice: Source)

    suspend fun mergeAssets(selection: MutableList<Asset>)

    suspend fun addAssets(newAssets: List<Asset>)

    suspend fun visibleAssets(mediaChoice: Boolean): MutableList<Asset>

    suspend fun hideAsset(position: Int)

    suspend fun resetInstagramAssets()

    suspend fun adjustableAssets(): MutableList<Asset>

    suspend fun updateAsset(updatedAsset: Asset)

    suspend fun asset(selectedPosition: Int): Asset?

    suspend fun addAsset(updatedAsset: Asset)

    suspend fun updateAssetPosition(from: Int, to: Int, isLast: Boolean)

    /**
     * Takes the asset id and eight float image-adjustment values, hence the suppressed
     * parameter-count check.
     */
    @Suppress("LongParameterList")
    suspend fun adjustmentsChanged(
        id: String,
        lutIntensity: Float,
        clarity: Float,
        contrast: Float,
        exposure: Float,
        saturation: Float,
        shadows: Float,
        temperature: Float,
        vibrance: Float,
    )
}
