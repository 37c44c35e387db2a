/*
 * Contract for a cache of gallery assets grouped into buckets by id, with a staleness flag that
 * callers clear through markFresh.
 */
package app.cache

import app.gallery.GalleryAsset
import app.gallery.GalleryBucket

interface AssetStore {
    fun clear()
    fun getAsset(bucketId: Long, assetId: Long): GalleryAsset?
    fun getAssets(bucketId: Long): List<GalleryAsset>
    fun putAsset(bucketId: Long, bucketName: String, asset: GalleryAsset)
    fun markFresh()
    fun isStale(): Boolean
    fun getBuckets(): List<GalleryBucket>
    fun getBucketIds(): Set<Long>
    fun getAssetIds(): Set<Long>?
}
