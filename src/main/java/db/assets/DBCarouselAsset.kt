/*
 * Child item of a carousel asset with its own source, position, media type and optional
 * adjustments; only timestampAdded is mutable.
 */
package db.assets

data class DBCarouselAsset(
    val uuid: Long,
    val assetId: Long,
    val source: AssetSource,

    val position: Int,
    val timestampCreated: Long,
    var timestampAdded: Long,

    val url: String,
    val bucketId: Long,
    val bucketName: String,
    val mediaType: MediaType,
    val adjustments: DBAssetAdjustments?,
)
