/*
 * Holds gallery assets in memory as a synchronized map of buckets, each keeping its assets by
 * asset id, plus a separate set of every asset id stored. The stale flag starts true and only
 * markFresh changes it. clear empties the data but leaves the flag as it is.
 */
package app.cache

import app.gallery.GalleryAsset
import app.gallery.GalleryBucket

import java.util.Collections

class InMemoryAssetStore : AssetStore {
    /**
     * This is null until the first putAsset and again after clear, so getAssetIds returns null
     * rather than an empty set in those states.
     */
    private var assetIds : MutableSet<Long>? = null
    private var stale : Boolean = true
    private val buckets = Collections.synchronizedMap(mutableMapOf<Long, GalleryBucket>())

    override fun clear() {
        assetIds?.clear()
        assetIds = null
        buckets.clear()
    }

    override fun getAsset(bucketId: Long, assetId: Long): GalleryAsset? {
        return buckets[bucketId]?.assets?.get(assetId)
    }

    override fun getAssets(bucketId: Long): List<GalleryAsset> {
        // The values are copied into a new list. An unknown bucket gives an empty list.
        return Collections.synchronizedCollection(buckets[bucketId]?.assets?.values ?: listOf()).toList()
    }

    override fun putAsset(bucketId: Long, bucketName: String, asset: GalleryAsset) {
        val assetId = asset.assetId
        if(assetIds == null) {
            assetIds = Collections.synchronizedSet(hashSetOf<Long>())
            assetIds?.add(assetId)
        } else {
            assetIds?.add(assetId)
        }
        // The first asset put for a bucket creates it with bucketName, and later puts keep that
        // first name. Putting the same asset id into the same bucket again replaces the stored
        // asset.
        if(buckets[bucketId] == null) buckets[bucketId] = GalleryBucket(bucketId, bucketName, Collections.synchronizedMap(mutableMapOf(assetId to asset)))
        else buckets[bucketId]?.assets?.put(asset.assetId, asset)
    }

    /**
     * This returns the map's live key set rather than a copy, so it changes with later puts and
     * clears.
     */
    override fun getBucketIds(): Set<Long> { return buckets.keys }

    override fun getBuckets(): List<GalleryBucket> { return Collections.synchronizedCollection(buckets.values).toList() }

    override fun getAssetIds(): Set<Long>? { return assetIds }

    override fun isStale(): Boolean { return stale }

    override fun markFresh() { stale = false }
}
