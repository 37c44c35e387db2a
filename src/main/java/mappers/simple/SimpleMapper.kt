package mappers.simple

import android.graphics.Bitmap
import app.asset.AssetAdjustments
import app.filters2.Filter
import app.feed4.FeedItemAdjustments
import app.mapping3.EntityMapper

/**
 * A mapper of one model to another without helpers; index picks the mapping:
 * 3 an asset's adjustments to a feed item's.
 */
class SimpleMapper(private val index: Int) : EntityMapper<Any?, Any?> {

    override fun convertOne(entity: Any?): Any? = when (index) {
        3 -> toFeedItemAdjustments(entity as AssetAdjustments)
        else -> throw IllegalStateException("No mapping $index")
    }

    /** With the filters by id as [arg], the feed item's adjustments carry the filter's LUT image. */
    override fun convertWith1(entity: Any?, arg: Any?): Any? = when (index) {
        3 -> toFeedItemAdjustments(entity as AssetAdjustments, ((arg as? Map<*, *>)?.get(entity.lutId) as? Filter)?.bitmap)
        else -> convertOne(entity)
    }

    private fun toFeedItemAdjustments(entity: AssetAdjustments, lutBitmap: Bitmap? = null) = FeedItemAdjustments(
        lutId = entity.lutId,
        lutBitmap = lutBitmap,
        lutIntensity = entity.lutIntensity,
        clarity = entity.clarity,
        contrast = entity.contrast,
        exposure = entity.exposure,
        saturation = entity.saturation,
        shadows = entity.shadows,
        temperature = entity.temperature,
        vibrance = entity.vibrance,
    )
}
