/*
 * Groups gallery assets under one bucket id and name in a mutable, Long-keyed map.
 */
package app.gallery

data class GalleryBucket(
    val id: Long,
    val name: String,
    val assets: MutableMap<Long, GalleryAsset>
)
