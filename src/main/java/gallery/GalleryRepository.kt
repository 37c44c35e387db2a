/*
 * Declares the gallery data contract: album and asset queries, a suspending media scan that
 * reports a Boolean, clear and release hooks, and bitmap saving whose defaults are quality 100,
 * extension jpg and folder Inpreview.
 */
package gallery

import android.graphics.Bitmap
import android.net.Uri
import app.gallery.GalleryAsset
import app.gallery.GalleryBucket

interface GalleryRepository {
    fun getAlbums(): List<GalleryBucket>

    fun getAlbumName(albumId: Long): String

    fun getAssetIds(): Set<Long>

    fun getAlbumIds(): Set<Long>

    fun getAssetsForAlbum(albumId: Long): List<GalleryAsset>

    fun getAsset(albumId: Long, assetId: Long): GalleryAsset?

    suspend fun scanMedia(): Boolean

    fun clear()

    fun getImageMetadata(uri: Uri): Bitmap

    suspend fun saveImage(bitmap: Bitmap, quality: Int = 100, mimeType: String = "jpg", displayName: String? = null, uri: Uri? = null, folderName: String = "Inpreview"): String?

    fun release()

    fun getAllAlbumName(): String
}
