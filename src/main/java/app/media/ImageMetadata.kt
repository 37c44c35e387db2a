package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * Reads the image behind uri into a bitmap, or null when it can't be opened or decoded.
 */
fun readImageMetadata(context: Context, uri: Uri): Bitmap? {
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
}
