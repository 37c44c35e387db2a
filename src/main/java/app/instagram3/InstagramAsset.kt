/*
 * Value holder for one asset: id, optional url, timestamp and type.
 */
package app.instagram3

data class InstagramAsset(
    val id: String,
    val url: String?,
    val timestamp: Long,
    val type: InstagramAssetType
)
