/*
 * Backs the gallery with Android MediaStore: scanMedia queries videos, then images, and stores
 * every row through AssetStore twice, once in its own bucket and once in the catch-all bucket -1.
 * The album and asset getters only read that store, so they return what the last scan put there.
 * saveImage works apart from the store. It rotates a bitmap by the EXIF orientation read from an
 * optional source URI and writes it under Pictures as JPEG or PNG. It then asks the media scanner
 * to index the file and returns the new URI as a string.
 */
package gallery

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import app.cache.AssetStore
import app.gallery.AssetType
import app.gallery.GalleryAsset
import app.gallery.GalleryBucket
import app.mapping3.EntityMapper
import app.media.readImageMetadata
import io.selvimex.inpreview.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

internal class MediaStoreGalleryRepository(
    private val context: Context,
    private val toGalleryAssetTypeFromUri: EntityMapper<Uri, AssetType>,
    private val galleryStore: AssetStore,
) : GalleryRepository {
    @Suppress("LongParameterList")
    override suspend fun saveImage(
        bitmap: Bitmap,
        quality: Int,
        mimeType: String,
        displayName: String?,
        uri: Uri?,
        folderName: String
    ): String? {
        // Declared outside the try so the finally block can close the stream whether EXIF reading
        // succeeds or throws.
        var inputStream: InputStream? = null
        val bitmapRotated = run {
            // A missing URI, a null stream or an IOException all yield orientation 0, which maps
            // to no rotation.
            val orientation = if (uri != null) {
                try {
                    val stream = context.contentResolver.openInputStream(uri)
                    inputStream = stream
                    if (stream != null) {
                        ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                    } else {
                        0
                    }
                } catch (e: IOException) {
                    Log.d("Example Media Kit", "Rotation bitmap error: $e")
                    0
                } finally {
                    try {
                        inputStream?.close()
                    } catch (e: IOException) {
                    }
                }
            } else {
                0
            }
            // EXIF orientation codes: 8 = rotate 270, 3 = rotate 180, 6 = rotate 90
            val imageAngle: Float = when (orientation) {
                8 -> 270F
                3 -> 180F
                6 -> 90F
                else -> 0F
            }
            // Any other code, the mirrored ones included, leaves the bitmap as it is. Example:
            // code 6 on a 4000x3000 bitmap gives a 3000x4000 copy turned 90 degrees.
            if (imageAngle != 0f) {
                val matrix = Matrix()
                matrix.preRotate(imageAngle)
                val rotatedBitmap: Bitmap = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    bitmap.width,
                    bitmap.height,
                    matrix,
                    true
                )
                // saveImage takes ownership of the caller's bitmap: it is recycled here once the
                // rotated copy exists, or at the final recycle when no rotation was needed.
                bitmap.recycle()
                rotatedBitmap
            } else {
                bitmap
            }
        }

        // mimeType is the extension and, except for "jpg" (image/jpeg), the MIME subtype:
        // displayName "photo" with "jpg" gives "photo.jpg"; without a name the current millis are used.
        val fileName: String = "${displayName ?: System.currentTimeMillis()}.$mimeType"
        // With the default folder name this is Pictures/Inpreview. It is the MediaStore relative
        // path on Q and later, and a directory under external storage before that.
        val folder: String = "${Environment.DIRECTORY_PICTURES}${File.separator}$folderName"
        var fileUri: Uri? = null
        var fos: OutputStream? = null

        // From Android 10 (Q) the image is inserted through MediaStore with a relative path; older
        // versions write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver: ContentResolver? = context.contentResolver

            resolver?.also {
                val contentValues: ContentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, if (mimeType == "jpg") "image/jpeg" else "image/$mimeType")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
                    // DATE_ADDED is stored in seconds, hence the division of the millis by 1000.
                    put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
                }

                // If insert returns null, fileUri and fos stay null, nothing is written and the
                // method returns null.
                fileUri = it.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = fileUri?.let { res ->
                    it.openOutputStream(res)
                }
            }
        } else {
            val imagesDir = File(
                "${Environment.getExternalStorageDirectory().absolutePath}${File.separator}$folder"
            )

            if (!imagesDir.exists()) {
                imagesDir.mkdir()
            }

            val image = File(imagesDir, fileName)

            if (!image.exists()) {
                image.createNewFile()
            }

            fos = image.outputStream()
            // Before Q the result is a file: URI rather than a content: URI.
            fileUri = Uri.fromFile(image)
        }

        // Any mimeType other than jpg is written as PNG, for which the quality value has no
        // effect.
        fos?.use { out: OutputStream ->
            bitmapRotated.compress(
                if (mimeType == "jpg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG,
                quality,
                out
            )

            out.flush()
            out.close()
        }
        bitmapRotated.recycle()

        // Requests indexing of the written path with MIME type image/ plus mimeType. No completion
        // callback is passed, so the method returns without waiting for the scan.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(fileUri?.path),
            arrayOf("image/$mimeType"),
            null
        )

        // Null when no output location could be created on Q or later.
        return fileUri?.toString()
    }

    override fun getAllAlbumName(): String = context.getString(R.string.android_sdk_gallery_all_album)

    override fun getImageMetadata(uri: Uri): Bitmap {
        return readImageMetadata(context, uri)
    }

    /**
     * Looks the id up among the stored buckets. An id with no bucket, as before the first scan,
     * gets the all-album name.
     */
    override fun getAlbumName(albumId: Long): String {
        return galleryStore.getBuckets().firstOrNull { asset ->
            asset.id == albumId
        }?.name ?: getAllAlbumName()
    }

    override fun release() {}

    /**
     * Scans MediaStore for videos and images and puts them into the store.
     *
     * @return the store's stale flag, read after the scan and before the store is marked fresh.
     */
    override suspend fun scanMedia(): Boolean {
        // Videos are scanned before images. A null cursor skips that media type, and each cursor
        // is closed after its rows are stored.
        val videoScanUri: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val videoProjection: Array<String> = buildProjection(true)
        context.contentResolver.query(videoScanUri, videoProjection, null, null, null)?.let { videosCursor ->
            processCursor(videosCursor, videoScanUri, AssetType.VIDEO)
            videosCursor.close()
        }
        val imageScanUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val imageProjection: Array<String> = buildProjection(false)
        context.contentResolver.query(imageScanUri, imageProjection, null, null, null)?.let { imagesCursor ->
            processCursor(imagesCursor, imageScanUri, AssetType.IMAGE)
            imagesCursor.close()
        }
        val isStale = galleryStore.isStale()
        galleryStore.markFresh()
        return isStale
    }

    /**
     * Only the video query asks for DURATION, matching processCursor, which reads that column only
     * for AssetType.VIDEO.
     */
    private fun buildProjection(includeDuration: Boolean) = buildList {
        addAll(
            listOf(
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATE_ADDED,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.BUCKET_ID
            )
        )

        if (includeDuration) {
            add(MediaStore.MediaColumns.DURATION)
        }
    }.toTypedArray()

    @SuppressWarnings("LongMethod")
    private fun processCursor(
        cursor: Cursor,
        uri: Uri,
        type: AssetType
    ) {
        // Column indexes are looked up once per cursor and reused for every row.
        val idColumn = cursor.getColumnIndex(MediaStore.MediaColumns._ID)
        val nameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME)
        val bucketIdColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID)
        val bucketNameColumn = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME)
        val dateAddedColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATE_ADDED)
        val durationColumn: Int? = if (type == AssetType.VIDEO) cursor.getColumnIndex(MediaStore.MediaColumns.DURATION) else null

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            val name = cursor.getString(nameColumn)
            val bucketId = cursor.getLong(bucketIdColumn)
            // A row without a bucket name gets the main-album string but keeps its own bucket id.
            val bucketName = cursor.getString(bucketNameColumn)
                ?: context.getString(R.string.android_sdk_gallery_main_album)
            val timestamp = cursor.getLong(dateAddedColumn)
            // Images have no duration column and get videoDuration 0.
            val duration = durationColumn?.let { cursor.getLong(it) } ?: 0L
            // Builds the item URI by appending the row id to the scanned collection URI; id 42
            // gives that URI ending in /42.
            val contentUri = ContentUris.withAppendedId(uri, id)
            val asset = GalleryAsset(
                assetId = id,
                uri = contentUri,
                name = name,
                bucketId = bucketId,
                bucketName = bucketName,
                timestamp = timestamp,
                type = type,
                videoDuration = duration
            )
            val allAlbumName = getAllAlbumName()
            // Copy of the asset that differs only in bucket id and bucket name, so the same item
            // also appears in the all-album bucket.
            val unsortedAsset = GalleryAsset(
                assetId = asset.assetId,
                uri = asset.uri,
                name = asset.name,
                bucketId = UNSORTED_BUCKET_ID,
                bucketName = allAlbumName,
                timestamp = asset.timestamp,
                type = asset.type,
                videoDuration = asset.videoDuration,
            )
            // Each row is stored twice, first under UNSORTED_BUCKET_ID and then under its own
            // bucket, so the all album holds every scanned image and video.
            galleryStore.putAsset(
                bucketId = UNSORTED_BUCKET_ID,
                bucketName = allAlbumName,
                asset = unsortedAsset
            )
            galleryStore.putAsset(
                bucketId = bucketId,
                bucketName = bucketName,
                asset = asset
            )
        }
    }

    override fun getAssetsForAlbum(albumId: Long): List<GalleryAsset> =
        galleryStore.getAssets(albumId)

    override fun getAlbumIds(): Set<Long> = galleryStore.getBucketIds()

    override fun getAsset(albumId: Long, assetId: Long): GalleryAsset? =
        galleryStore.getAsset(albumId, assetId)

    override fun clear() {
        galleryStore.clear()
    }

    override fun getAlbums(): List<GalleryBucket> = galleryStore.getBuckets()

    /**
     * A null id set from the store is returned as an empty set.
     */
    override fun getAssetIds(): Set<Long> = galleryStore.getAssetIds() ?: emptySet()

    private companion object {
        /** Bucket that collects every asset under the all-album name. */
        const val UNSORTED_BUCKET_ID = -1L
    }
}
