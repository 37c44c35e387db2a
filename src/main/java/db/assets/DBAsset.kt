/*
 * Stored asset record with its ordering, visibility, scheduling, owning user, optional adjustments
 * and carousel children.
 */
package db.assets

/**
 * Only position, timestampAdded and hidden can change after construction.
 */
data class DBAsset(
    val id: Long,
    val uuid: Long,
    val assetId: Long,
    val source: AssetSource,

    var position: Int,
    val timestampCreated: Long,
    var timestampAdded: Long,
    var hidden: Boolean,

    val url: String,
    val bucketId: Long,
    val bucketName: String,
    val mediaType: MediaType,
    val userId: String,
    val caption: String,
    val timestampSchedule: Long,
    val adjustments: DBAssetAdjustments?,
    val carouselAssets: List<DBCarouselAsset>
)
