/*
 * Turns a list of images into one grid bitmap and saves it, reporting SAVING, SAVED or ERROR on
 * statusFlow. makeCollage sizes a white canvas, starts a consumer coroutine on a fresh channel,
 * and then has Glide load each image. A CollageTarget sends every result, bitmap or null, into
 * that channel. The consumer draws each item and saves after the last one, and clear() cancels the
 * channel.
 */
package app.collage2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.content.ContextCompat
import app.collage.CollageItem
import app.collage.SaveStatus
import app.filters3.FilterRepository
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import logging.logError
import flow.EventEmitter
import gallery.GalleryRepository
import io.selvimex.inpreview.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.IOException
import kotlin.jvm.internal.Ref

class CollageRepositoryImpl(
    private val context: Context,
    private val statusFlow: EventEmitter<SaveStatus>,
    internal val drawer: FilterRepository,
    private val bitmapSaver: GalleryRepository
) : CollageRepository {
    /**
     * Returns once the loads are requested; the result arrives later on statusFlow.
     */
    @SuppressLint("CheckResult", "Recycle")
    override suspend fun makeCollage(images: List<CollageItem>, columnTotal: Int, ioScope: CoroutineScope) {
        statusFlow.emit(SaveStatus.SAVING)

        val displayWidth = context.resources.displayMetrics.widthPixels
        // Cells are square: a 1080 px display with 3 columns gives 360 px.
        val bitmapWidth = displayWidth / columnTotal

        // One row is counted per index divisible by columnTotal: 5 images in 3 columns give rows
        // at indices 0 and 3, so 2 rows.
        var rowTotal = 0
        images.indices.forEach { index ->
            if (index % columnTotal == 0) {
                rowTotal++
            }
        }

        val offset = context.resources.getDimensionPixelSize(R.dimen.collage_items_margin)

        // The margin is trimmed from the right and bottom edges; with offset 8, that example gives
        // 1072 by 712.
        val collageResultBitmap = Bitmap.createBitmap(
            displayWidth - offset,
            bitmapWidth * rowTotal - offset,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Bitmap.Config.RGBA_F16 else Bitmap.Config.ARGB_8888
        )

        val targetCanvas = Canvas(collageResultBitmap)
        targetCanvas.drawColor(ContextCompat.getColor(context, R.color.white_permanent))

        // A square of side bitmapWidth minus offset; the consumer only moves it, so white gaps
        // remain between tiles.
        val sourceRect = RectF().apply {
            set(
                offset.toFloat(),
                offset.toFloat(),
                bitmapWidth.toFloat(),
                bitmapWidth.toFloat()
            )
        }

        val itemCounter = Ref.IntRef()

        // A rendezvous channel: each send waits for the single consumer, so only that coroutine
        // draws on the canvas.
        channel = Channel()

        ioScope.launch(Dispatchers.IO) {
            ConsumeImagesLoadingChannel(
                this@CollageRepositoryImpl,
                images,
                itemCounter,
                collageResultBitmap,
                columnTotal,
                targetCanvas,
                sourceRect
            ).run()
        }

        images.forEach { collageItem ->
            val target = CollageTarget(ioScope, this@CollageRepositoryImpl, images, collageItem)
            Glide.with(context).asBitmap()
                .load(collageItem.uri)
                .timeout(30)
                .dontTransform()
                .apply(RequestOptions().override(bitmapWidth, bitmapWidth))
                .into(target)
        }
    }

    private class CollageTarget(
        private val scope: CoroutineScope,
        private val repository: CollageRepositoryImpl,
        private val images: List<CollageItem>,
        private val item: CollageItem
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            scope.launch(Dispatchers.IO) {
                // Callbacks arrive in any order, so the item's list index travels with the bitmap;
                // nothing is sent once clear() has set the channel to null.
                repository.channel?.send(Pair(resource, images.indexOf(item)))
            }
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // A failed image still goes through the channel so the collage can be completed
            scope.launch(Dispatchers.IO) {
                repository.channel?.send(Pair(null, images.indexOf(item)))
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    internal var channel: Channel<Pair<Bitmap?, Int>>? = null

    @SuppressLint("MissingPermission")
    internal suspend fun saveBitmap(bitmap: Bitmap) {
        // Only IOException becomes ERROR; other exceptions propagate to the consumer coroutine.
        try {
            bitmapSaver.saveImage(bitmap, folderName = "Inpreview")
            statusFlow.emit(SaveStatus.SAVED)

        } catch (exc: IOException) {
            exc.logError(true)
            statusFlow.emit(SaveStatus.ERROR)
        }
    }

    override fun clear() {
        // Cancelling stops the consumer; setting the channel to null makes later targets skip
        // sending and blocks the save check.
        channel?.cancel()
        channel = null
    }
}
