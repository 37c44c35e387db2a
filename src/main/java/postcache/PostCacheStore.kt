package postcache

import app.asset.CarouselAsset

/**
 * Holds the post screen's working copy of the carousel and the selected position.
 */
interface PostCacheStore {
    fun getAssets(): List<CarouselAsset>
    fun saveAssets(assets: List<CarouselAsset>)
    fun getCurrentPosition(): Int
    fun setCurrentPosition(position: Int)
}
