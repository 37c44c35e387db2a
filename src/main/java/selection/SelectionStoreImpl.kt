package selection

import app.gallery.GalleryAsset

class SelectionStoreImpl : SelectionStore {

    private val selected = LinkedHashMap<Long, GalleryAsset>()

    /**
     * -1 is the album that holds every photo.
     */
    private var albumId: Long = -1L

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

    override fun focusedAssetId(): Long = albumId

    override fun setFocusedAssetId(albumId: Long) {
        this.albumId = albumId
    }
}
