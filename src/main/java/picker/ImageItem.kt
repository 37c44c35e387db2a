package picker

import android.net.Uri

/**
 * One gallery photo as the extended picker shows it: checked when selected, with its place in
 * the selection (-1 when not selected).
 */
data class ImageItem(
    val assetId: Long,
    val uri: Uri,
    val isChecked: Boolean,
    val indexInList: Int,
)
