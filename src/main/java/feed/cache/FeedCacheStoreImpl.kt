/*
 * Holds feed assets in insertion order, keyed by uuid, plus a min and max index that callers read
 * and set directly. The suspending list operations share one mutex, so each copy, replacement or
 * removal runs as a whole.
 */
package feed.cache

import app.asset.Asset
import app.asset.Source
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FeedCacheStoreImpl : FeedCacheStore {

    private val mutex = Mutex()
    private val assets = LinkedHashMap<Long, Asset>()

    /**
     * The max index starts at -1 until a caller sets it; the min index, the feed's focused place, at its first place.
     */
    private var minIndex: Int = 0
    private var maxIndex: Int = -1

    override suspend fun assets(): List<Asset> = mutex.withLock {
        assets.values.toList()
    }

    override suspend fun storeAssets(items: List<Asset>) = mutex.withLock {
        // Clearing first makes this a full replacement; a uuid repeated in items keeps its first
        // position but holds the later asset.
        assets.clear()

        items.forEach {
            assets[it.uuid] = it
        }
    }

    override fun getMaxIndex(): Int {
        return maxIndex
    }

    override fun setMaxIndex(maxIndex: Int) {
        this.maxIndex = maxIndex
    }

    override fun getMinIndex(): Int {
        return minIndex
    }

    override fun setMinIndex(minIndex: Int) {
        this.minIndex = minIndex
    }

    override suspend fun removeAssets(source: Source) = mutex.withLock {
        assets.entries.removeAll { it.value.source == source }
        Unit
    }

    override fun putAsset(asset: Asset) {
        assets[asset.uuid] = asset
    }
}
