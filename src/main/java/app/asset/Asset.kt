/*
 * Describes one media item: its source, position, timestamps, media type, caption, schedule, edits
 * and any carousel children.
 */
package app.asset

/**
 * Every property is a required var, so callers can change any of them after construction.
 */
data class Asset(
    var id: Long,
    var uuid: Long,
    var source: Source,
    var position: Int,
    var timestampCreated: Long,
    var timestampAdded: Long,
    var hidden: Boolean,
    var url: String,
    var bucketId: Long,
    var bucketName: String,
    var mediaType: MediaType,
    var caption: String,
    var timestampSchedule: Long,
    var dataBaseId: Long,
    var userId: String,
    var adjustments: AssetAdjustments,
    var carouselAssets: List<CarouselAsset>
)
