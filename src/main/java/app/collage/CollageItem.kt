/*
 * Holds one collage image: its id, content URI and edit adjustments.
 */
package app.collage

import android.net.Uri

data class CollageItem(val uuid: Long,
                       val uri: Uri,
                       val adjustments: CollageItemAdjustments
)
