/*
 * Contract for a cache of carousel assets: suspend functions read, replace, add, remove, edit and
 * reorder the list, next to a plain read-write current position.
 */
package app.post.cache

import app.asset.CarouselAsset

interface PostCacheRepository {
    suspend fun getAssets(): List<CarouselAsset>
    suspend fun saveAssets(assets: List<CarouselAsset>)
    suspend fun addAsset(asset: CarouselAsset)
    suspend fun removeAsset(index: Int)
    suspend fun updateAsset(asset: CarouselAsset)
    suspend fun updateAssetPosition(oldPosition: Int, newPosition: Int)
    var currentPosition: Int
    suspend fun getCurrentAsset(): CarouselAsset
}
