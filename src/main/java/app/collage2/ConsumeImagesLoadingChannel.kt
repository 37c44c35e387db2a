/*
 * Drains the collage channel, filtering each loaded bitmap and drawing it into its grid cell on
 * the shared canvas, then triggers the save after the last item.
 */
package app.collage2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import app.assetpack.MiscUtils
import app.collage.CollageItem
import kotlinx.coroutines.channels.consumeEach
import kotlin.jvm.internal.Ref

internal class ConsumeImagesLoadingChannel(
    private val repository: CollageRepositoryImpl,
    private val images: List<CollageItem>,
    private val itemCounter: Ref.IntRef,
    private val sourceBitmap: Bitmap,
    private val columnTotal: Int,
    private val sourceCanvas: Canvas,
    private val sourceRect: RectF
) {
    suspend fun run() {
        // Runs until clear() cancels the channel; items come in load order.
        repository.channel?.consumeEach { (bitmap, bitmapIndex) ->
            val item = images[bitmapIndex]
            if (bitmap != null) {
                // Integer division picks the row and the remainder picks the column: index 4 in 3
                // columns is row 1, column 1.
                val rowIndex =
                    MiscUtils.roundTo((bitmapIndex / columnTotal).toDouble(), 0).toFloat()
                val adjustments = item.adjustments
                val savedBitmap = repository.drawer.applyFilter(
                    bitmap,
                    adjustments.lutBitmap,
                    adjustments.lutIntensity,
                    adjustments.clarity,
                    adjustments.contrast,
                    adjustments.exposure,
                    adjustments.saturation,
                    adjustments.shadows,
                    adjustments.temperature,
                    adjustments.vibrance
                )
                // Moves only the top-left corner, to column and row times the filtered width: a
                // width of 360 gives (360, 360).
                sourceRect.offsetTo(
                    ((bitmapIndex % columnTotal) * savedBitmap.width).toFloat(),
                    rowIndex * savedBitmap.width
                )
                sourceCanvas.drawBitmap(savedBitmap, null, sourceRect, null)
            }

            // Save the collage once the last image has come through the channel
            if (itemCounter.element == images.size - 1 && repository.channel != null) {
                // The counter counts every item, null included, so the fifth of five items
                // triggers the save whatever its index.
                repository.saveBitmap(sourceBitmap)
            }

            itemCounter.element += 1
        }
    }
}
