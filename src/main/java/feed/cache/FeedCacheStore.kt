package feed.cache

import app.asset.Asset
import app.asset.Source

/**
 * Represents an abstraction for an in-memory cache of [Asset]s.
 */
interface FeedCacheStore {

    /**
     * Returns a copy of the cached [Asset]s.
     */
    suspend fun assets(): List<Asset>

    /**
     * Replaces the cached [Asset]s with [items].
     */
    suspend fun storeAssets(items: List<Asset>)

    /**
     * The index accessors and putAsset are not suspending, unlike the other asset operations.
     */
    fun getMaxIndex(): Int

    fun setMaxIndex(maxIndex: Int)

    fun getMinIndex(): Int

    fun setMinIndex(minIndex: Int)

    /**
     * Removes all cached [Asset]s that come from the given [Source].
     *
     * @param source The [Source] whose assets are removed.
     */
    suspend fun removeAssets(source: Source)

    /**
     * In the implementation, this adds the asset or replaces the one with the same uuid.
     */
    fun putAsset(asset: Asset)
}
