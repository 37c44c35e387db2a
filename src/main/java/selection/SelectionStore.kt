package selection

import app.gallery.GalleryAsset

/**
 * The photos selected in the extended picker, in the order they were selected, and the album
 * (bucket) the picker shows.
 */
interface SelectionStore {
    fun selectedAssets(): Collection<GalleryAsset>

    fun containsAsset(assetId: Long): Boolean

    fun addAsset(asset: GalleryAsset)

    fun removeAsset(assetId: Long)

    /**
     * Clears the selection once it has been used.
     */
    fun refresh()

    fun focusedAssetId(): Long

    fun setFocusedAssetId(albumId: Long)
}
