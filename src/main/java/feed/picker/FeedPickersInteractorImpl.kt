/*
 * Implements the feed picker operations over a feed cache repository holding items and a focused
 * index, a gallery repository of albums and assets, a selection store, and three mappers from
 * gallery assets to feed, picker and extended types. Album-based reads go through currentAlbumId,
 * which falls back to -1L after calling release on the gallery repository when the focused id is
 * not a known album id. Selection changes go through the store.
 * addExtendedSelectedAssetsToFeedCache copies the selection into the feed and then refreshes the
 * store.
 */
package feed.picker

import app.asset.Asset
import app.prividor.params.PriviDorSlideParams
import app.gallery.GalleryAsset
import app.mapping3.EntityMapper
import app.menu.MenuProvider
import feed.cache.repository.FeedCacheRepository
import flow.EventFlow
import gallery.GalleryRepository
import gallery2.GalleryEvent
import image.ImageSource
import picker.ImageItem
import selection.SelectionStore
import watch.WatchedSource

internal class FeedPickersInteractorImpl(
    private val feedCache: WatchedSource<GalleryEvent>,
    private val extendedAssetMapper: EntityMapper<GalleryAsset, ImageSource>,
    private val pickerMapper: EntityMapper<GalleryAsset, ImageItem>,
    private val feedAssetMapper: EntityMapper<GalleryAsset, Asset>,
    private val galleryRepository: GalleryRepository,
    private val selectionStore: SelectionStore,
    private val feedRepository: FeedCacheRepository,
    private val pointResolver: MenuProvider,
) : FeedPickersInteractor {

    override fun assetsFlow(): EventFlow<GalleryEvent> {
        return feedCache.asFlow()
    }

    override fun feedSize(): Int {
        return feedRepository.getItemCount()
    }

    override suspend fun resetSmallFeedPosition(
        force: Boolean,
    ) {
        if (force) {
            feedRepository.setFocusedIndex(0)
        } else {
            // A non-forced reset focuses the lowest position present, and an empty feed gives 0;
            // items at positions 3, 5 and 8 give 3.
            val position = feedRepository.getItems()
                .minByOrNull { it.position }
                ?.position ?: 0
            feedRepository.setFocusedIndex(position)
        }
    }

    override fun setFeedPosition(position: Int) {
        feedRepository.setFocusedIndex(position)
    }

    override fun getPickerPoint(
        widthPath: Float,
        point: Float,
    ): PriviDorSlideParams {
        return pointResolver.computeLayout(
            widthPath,
            point,
        )
    }

    override suspend fun getCurrentAsset(): Asset? {
        return feedRepository.getCurrentItem()
    }

    override suspend fun insertAsset(asset: Asset) = feedRepository.addAsset(asset)

    /**
     * Newest timestamp first, in the album chosen by currentAlbumId.
     */
    override fun getSelectedAssets(): List<ImageSource> {
        // Reads every asset of the current album, sorts the whole list and then maps it to
        // ImageSource.
        return extendedAssetMapper.convertAll(
            galleryRepository.getAssetsForAlbum(
                albumId = currentAlbumId(),
            ).sortedWith(SelectedAssetOrder()),
        )
    }

    override fun getSelectedAssetIds(): Set<Long> {
        // The LinkedHashSet keeps the store's iteration order and drops duplicate ids.
        return selectionStore.selectedAssets().mapTo(LinkedHashSet()) { it.assetId }
    }

    override suspend fun addExtendedSelectedAssetsToFeedCache() {
        // Selected assets are mapped to feed Assets and merged into the feed, and the store is
        // refreshed only after the merge returns.
        val items = feedAssetMapper.convertAll(
            selectionStore.selectedAssets().toList(),
        )
        feedRepository.mergeAssets(items.toMutableList())
        selectionStore.refresh()
    }

    override fun removeStaleSelections() {
        galleryRepository.release()
        // -1L is the same fallback album id that currentAlbumId returns.
        val repoIds = galleryRepository.getAssetsForAlbum(-1L)
        // Each selected asset whose id is absent from the fallback album's assets is removed;
        // repoIds is scanned once per selected asset.
        selectionStore.selectedAssets().forEach { selected ->
            if (repoIds.none { it.assetId == selected.assetId }) {
                selectionStore.removeAsset(selected.assetId)
            }
        }
    }

    override fun toggleSelection(assetId: Long) {
        // An id that is already selected is removed. Otherwise the asset is looked up and added,
        // and a null lookup leaves the selection unchanged.
        if (selectionStore.containsAsset(assetId)) {
            selectionStore.removeAsset(assetId)
        } else {
            val raw = galleryRepository.getAsset(
                albumId = selectionStore.focusedAssetId(),
                assetId = assetId,
            )
            if (raw != null) {
                selectionStore.addAsset(raw)
            }
        }
    }

    override fun getSortedSelectedAssets(): List<ImageItem> {
        val raw = galleryRepository.getAssetsForAlbum(
            albumId = currentAlbumId(),
        ).sortedWith(AssetIdDescComparator())
        // Picker items are built from the album assets, ordered by descending asset id, together
        // with the current set of selected ids.
        return pickerMapper.convertAllWith1(
            raw,
            getSelectedAssetIds(),
        )
    }

    override suspend fun smallFeedPositionForIndex(position: Int) {
        val feedItems = feedRepository.getItems()
        // Items are sorted by ascending position and position indexes this sorted list; an
        // out-of-range index falls back to the highest position. With positions [2, 7, 4], the
        // sort gives [2, 4, 7], so index 1 focuses 4 and index 5 focuses 7.
        val sorted = feedItems.sortedWith(FeedIndexComparator())
        val asset = sorted.getOrNull(position)
        val targetIndex = asset?.position ?: lastFeedPosition()
        feedRepository.setFocusedIndex(targetIndex)
    }

    override suspend fun smallScrollAssetPosition(
        list: List<ImageSource>,
    ): Int {
        list.forEachIndexed { position, image ->
            val current = feedRepository.getCurrentItem()
            if (current != null && image.assetId == current.id) {
                return position
            }
        }
        // Also the result for an empty list or when the feed has no current item.
        return 0
    }

    private fun currentAlbumId(): Long {
        val id = selectionStore.focusedAssetId()
        // A focused id that is not among the album ids triggers release on the gallery repository
        // and yields -1L.
        return if (galleryRepository.getAlbumIds().contains(id)) {
            id
        } else {
            galleryRepository.release()
            -1L
        }
    }

    private suspend fun lastFeedPosition(): Int {
        // Highest position in the feed, or 0 when the feed is empty.
        return feedRepository.getItems()
            .maxByOrNull { it.position }
            ?.position ?: 0
    }

    private class SelectedAssetOrder : Comparator<GalleryAsset> {
        override fun compare(
            left: GalleryAsset,
            right: GalleryAsset,
        ): Int {
            // Comparing right to left puts larger timestamps first.
            return right.timestamp.compareTo(left.timestamp)
        }
    }

    private class AssetIdDescComparator : Comparator<GalleryAsset> {
        override fun compare(
            left: GalleryAsset,
            right: GalleryAsset,
        ): Int {
            // Comparing right to left puts larger asset ids first.
            return right.assetId.compareTo(left.assetId)
        }
    }

    private class FeedIndexComparator : Comparator<Asset> {
        override fun compare(
            left: Asset,
            right: Asset,
        ): Int {
            // Ascending by position, so index 0 is the lowest feed position.
            return left.position.compareTo(right.position)
        }
    }
}
