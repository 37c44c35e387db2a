/*
 * Value record for one media item and the bucket it belongs to; only its name may be null.
 */
package app.gallery

import android.net.Uri

data class GalleryAsset(
    val assetId: Long,
    val uri: Uri,
    val name: String?,
    val bucketId: Long,
    val bucketName: String,
    val timestamp: Long,
    val type: AssetType,
    val videoDuration: Long
)
