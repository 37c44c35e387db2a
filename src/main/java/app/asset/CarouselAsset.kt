/*
 * Describes one carousel item, with the same fields as Asset except hidden, caption,
 * timestampSchedule, dataBaseId, userId and nested carousel children.
 */
package app.asset

data class CarouselAsset(
    var id: Long,
    var uuid: Long,
    var source: Source,
    var position: Int,
    var timestampCreated: Long,
    var timestampAdded: Long,
    var url: String,
    var bucketId: Long,
    var bucketName: String,
    var mediaType: MediaType,
    var adjustments: AssetAdjustments,
)
