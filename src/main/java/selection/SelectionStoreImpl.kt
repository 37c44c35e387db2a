/*
 * Keeps the picker's selection in memory and routes the focused album to the feed bucket of
 * [buckets]; refresh clears only the selection, never the album.
 */
package selection

import app.gallery.GalleryAsset
import settings.BucketPreferences

/**
 * The album the pickers show is the feed's bucket that the bucket picker stores in [buckets].
 */
class SelectionStoreImpl(private val buckets: BucketPreferences) : SelectionStore {

    /**
     * Insertion-ordered by asset id; re-adding an id replaces its asset but keeps its first
     * position.
     */
    private val selected = LinkedHashMap<Long, GalleryAsset>()

    override fun selectedAssets(): Collection<GalleryAsset> = selected.values.toList()

    override fun containsAsset(assetId: Long): Boolean = selected.containsKey(assetId)

    override fun addAsset(asset: GalleryAsset) {
        selected[asset.assetId] = asset
    }

    override fun removeAsset(assetId: Long) {
        selected.remove(assetId)
    }

    override fun refresh() {
        selected.clear()
    }

    override fun focusedAssetId(): Long = buckets.feedBucketId

    override fun setFocusedAssetId(albumId: Long) {
        buckets.feedBucketId = albumId
    }
}
