package image

import android.net.Uri

/**
 * One gallery photo as the small picker shows it.
 */
data class ImageSource(
    val assetId: Long,
    val uri: Uri,
)
