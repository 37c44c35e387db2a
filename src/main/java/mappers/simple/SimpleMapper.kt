package mappers.simple

import app.asset.AssetAdjustments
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

    private fun toFeedItemAdjustments(entity: AssetAdjustments) = FeedItemAdjustments(
        lutId = entity.lutId,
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
