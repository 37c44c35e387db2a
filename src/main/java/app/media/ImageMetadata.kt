package app.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.FileNotFoundException

/**
 * Reads the image behind uri into a bitmap; throws when it can't be opened or decoded.
 */
fun readImageMetadata(context: Context, uri: Uri): Bitmap {
    return context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        ?: throw FileNotFoundException("No image at $uri")
}
