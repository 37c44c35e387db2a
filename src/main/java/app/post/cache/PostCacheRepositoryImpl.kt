/*
 * Implements the asset cache on top of PostCacheStore, where each mutation reads the whole list,
 * edits it in memory and writes it back through saveAssets. Assets are matched by their position
 * field rather than their list index. currentPosition, kept in the same store, picks which asset
 * updateAsset overwrites and getCurrentAsset returns. Reordering also moves adjustments so that
 * only the asset at position zero keeps non-default ones.
 */
package app.post.cache

import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import postcache.PostCacheStore

class PostCacheRepositoryImpl(private val postCacheStore: PostCacheStore) : PostCacheRepository {

    override suspend fun getAssets(): List<CarouselAsset> {
        return postCacheStore.getAssets()
    }

    override suspend fun saveAssets(assets: List<CarouselAsset>) {
        postCacheStore.saveAssets(assets)
    }

    override suspend fun addAsset(asset: CarouselAsset) {
        val updatedAssets = getAssets().toMutableList()
        updatedAssets.add(asset)
        saveAssets(updatedAssets)
    }

    /**
     * The argument is compared with position, not list order; after removal, assets at or above it
     * shift down one, so removing 1 from positions 0,1,2 leaves 0,1. An unknown position saves
     * nothing.
     */
    override suspend fun removeAsset(index: Int) {
        val updatedAssets = getAssets().toMutableList()
        val assetIndex = updatedAssets.indexOfFirst { it.position == index }
        if (assetIndex != -1) {
            updatedAssets.removeAt(assetIndex)
            updatedAssets.forEach { asset ->
                if (asset.position >= index) {
                    asset.position = asset.position.dec()
                }
            }
            saveAssets(updatedAssets)
        }
    }

    override suspend fun updateAsset(asset: CarouselAsset) {
        val updatedAssets = getAssets().toMutableList()
        // Forces the incoming asset onto the current position; on a match, only the listed fields
        // are copied, so the stored item keeps its own adjustments.
        asset.position = currentPosition
        val existingIndex = updatedAssets.indexOfFirst { it.position == currentPosition }
        if (existingIndex != -1) {
            updatedAssets[existingIndex].also { existingItem ->
                with(asset) {
                    existingItem.id = id
                    existingItem.source = source
                    existingItem.timestampCreated = timestampCreated
                    existingItem.timestampAdded = timestampAdded
                    existingItem.url = url
                    existingItem.bucketId = bucketId
                    existingItem.bucketName = bucketName
                    existingItem.mediaType = mediaType
                }
            }
        } else {
            // No asset holds that position yet, so the incoming one is appended with the current
            // position.
            updatedAssets.add(asset)
        }
        saveAssets(updatedAssets)
    }

    override suspend fun updateAssetPosition(oldPosition: Int, newPosition: Int) {
        val assets = getAssets().sortedWith(AssetIndexComparator())
        val updatedAssets = assets.toMutableList()
        // Adjustments of the lowest-positioned asset before the move, or defaults when the list is
        // empty.
        val type = updatedAssets.getOrNull(0)?.adjustments ?: AssetAdjustments()
        updatedAssets.forEach { asset ->
            // Shift the assets between the old and the new position, then move the asset itself
            when {
                // Moving 3 to 1 lifts assets at 1 and 2 to 2 and 3, then sets the mover to 1;
                // moving 1 to 3 lowers 2 and 3 to 1 and 2.
                oldPosition >= newPosition && newPosition <= asset.position && asset.position < oldPosition -> {
                    asset.position++
                }
                newPosition > oldPosition && oldPosition + 1 <= asset.position && asset.position <= newPosition -> {
                    asset.position--
                }
                asset.position == oldPosition -> {
                    asset.position = newPosition
                }
            }
            // move adjustments to a new first image
            if (asset.position == 0) {
                asset.adjustments = type
            } else {
                // Every other asset is reset to default adjustments.
                asset.adjustments = AssetAdjustments()
            }
        }
        saveAssets(updatedAssets)
    }

    /**
     * Each get and set goes straight to the store; nothing is held in this object.
     */
    override var currentPosition: Int
        get() = postCacheStore.getCurrentPosition()
        set(position) {
            postCacheStore.setCurrentPosition(position)
        }

    private suspend fun assetForPosition(position: Int): CarouselAsset {
        // Even if the position is wrong, return last item
        val assets = getAssets().sortedWith(AssetPositionComparator())
        // Sorting makes last() the highest position; an empty list makes last() throw
        // NoSuchElementException.
        return assets.firstOrNull { it.position == position } ?: assets.last()
    }

    override suspend fun getCurrentAsset(): CarouselAsset {
        return assetForPosition(currentPosition)
    }

    /**
     * Orders assets by ascending position.
     */
    private class AssetPositionComparator : Comparator<CarouselAsset> {
        override fun compare(left: CarouselAsset, right: CarouselAsset): Int {
            return compareValues(left.position, right.position)
        }
    }

    /**
     * Same ascending position order as AssetPositionComparator.
     */
    private class AssetIndexComparator : Comparator<CarouselAsset> {
        override fun compare(left: CarouselAsset, right: CarouselAsset): Int {
            return compareValues(left.position, right.position)
        }
    }
}
