package postcache

import app.asset.CarouselAsset

/**
 * In-memory PostCacheStore, kept for as long as the post screen's component lives.
 */
class PostCacheStoreImpl : PostCacheStore {

    private var assets: List<CarouselAsset> = emptyList()
    private var currentPosition: Int = 0

    @Synchronized
    override fun getAssets(): List<CarouselAsset> = assets

    @Synchronized
    override fun saveAssets(assets: List<CarouselAsset>) {
        this.assets = assets.toList()
    }

    override fun getCurrentPosition(): Int = currentPosition

    override fun setCurrentPosition(position: Int) {
        currentPosition = position
    }
}
