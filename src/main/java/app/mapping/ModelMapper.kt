/*
 * Converts loosely typed entities into app models, and the integer mode fixed at construction
 * chooses the conversion. convertOne handles the plain case. convertWith1 to convertWith3 take
 * extra arguments that only some modes read, and for the other modes each one passes the call down
 * to the next smaller arity, so unused arguments are dropped rather than rejected. Each branch
 * casts the entity without a check, so an entity of the wrong type for the mode throws
 * ClassCastException. Filter mode goes through mapFilter at every arity.
 */
package app.mapping

import android.net.Uri
import app.asset.AssetAdjustments
import app.coroutines.DateTimeUtils
import app.edit.SaveShareCarousel
import app.feed4.FeedCarouselItem
import app.filter.FilterItem
import app.filter.FilterKind
import app.filters2.Filter
import app.gallery.AssetType
import app.gallery.GalleryBucket
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper
import app.post.PelraTecAdjustments
import app.share.SaveShareCarouselNavData
import garvevel.GarveVelItem
import com.selnodex.models.PeriodUnit
import com.selnodex.models.ProductModel
import paywall.TrialPeriod

/**
 * Entity-to-model mapper; [mode] selects which conversion is applied:
 * 0 asset uri, 1 monthly product price, 2 trial period, 3 gallery bucket,
 * 4 feed carousel item, 5 filter, 6 asset adjustments, 7 save/share nav data,
 * anything else Instagram media type.
 */
class ModelMapper(@JvmField val mode: Int) : EntityMapper<Any?, Any> {

    /**
     * With no extra arguments, gallery buckets are never marked selected and adjustments get no
     * LUT bitmap. Instagram videos are never classed as IGTV or reels here either, since that
     * needs the product type that convertWith1 receives.
     */
    override fun convertOne(entity: Any?): Any = when (mode) {
        0 -> {
            val item = entity as Uri
            when {
                // The test is a case-insensitive substring match on the whole uri string, and
                // "images" is checked first. A uri containing both words therefore maps to IMAGE.
                item.toString().contains("images", ignoreCase = true) -> AssetType.IMAGE
                item.toString().contains("video", ignoreCase = true) -> AssetType.VIDEO
                else -> AssetType.UNKNOWN
            }
        }
        1 -> {
            val item = entity as ProductModel
            val period = item.subscriptionPeriod
            // A null period counts as one unit. For example, a price of 60 over 6 months gives
            // 10.0, and a yearly price of 120 over 1 year gives 120 / 12 = 10.0.
            val periods = period?.numberOfUnits?.toDouble() ?: 1.0
            when {
                // The non-zero check makes a zero-unit period fall to 0.0 instead of an infinite
                // or NaN price. Any unit other than M or Y also gives 0.0.
                item.subscriptionPeriod?.unit == PeriodUnit.M && periods != 0.0 -> {
                    item.price.toDouble() / periods
                }
                item.subscriptionPeriod?.unit == PeriodUnit.Y && periods != 0.0 -> {
                    item.price.toDouble() / (12.0 * periods)
                }
                else -> 0.0
            }
        }
        // Only the exact millisecond lengths of 3, 7 or 30 days match. Null, or any other length
        // such as 14 days, gives NO_TRIAL.
        2 -> when (entity as Long?) {
            DateTimeUtils.daysToMillis(3) -> TrialPeriod.THREE_DAYS
            DateTimeUtils.daysToMillis(7) -> TrialPeriod.SEVEN_DAYS
            DateTimeUtils.daysToMillis(30) -> TrialPeriod.THIRTY_DAYS
            else -> TrialPeriod.NO_TRIAL
        }
        3 -> {
            val item = entity as GalleryBucket
            // size is the bucket's asset count as text, so five assets give "5".
            GarveVelItem(
                id = item.id,
                name = item.name,
                size = item.assets.size.toString(),
                selected = false
            )
        }
        4 -> {
            val item = entity as FeedCarouselItem
            val adjustments = item.adjustments
            // The arguments are positional, so their order must match the SaveShareCarouselNavData
            // constructor.
            SaveShareCarouselNavData(
                item.uri,
                item.video,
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
        }
        // This call uses mapFilter's defaults: no uri, nothing selected, and premium false because
        // lockedOverride is null.
        5 -> mapFilter(entity as Filter)
        6 -> {
            val adjustments = entity as AssetAdjustments
            // lutBitmap stays null because this form has no filter map to look up. convertWith1
            // fills it in.
            PelraTecAdjustments(
                lutBitmap = null,
                lutIntensity = adjustments.lutIntensity,
                clarity = adjustments.clarity,
                contrast = adjustments.contrast,
                exposure = adjustments.exposure,
                saturation = adjustments.saturation,
                shadows = adjustments.shadows,
                temperature = adjustments.temperature,
                vibrance = adjustments.vibrance
            )
        }
        7 -> {
            val item = entity as SaveShareCarouselNavData
            // The fields are passed in the same positional order that mode 4 uses when it builds
            // the nav data.
            SaveShareCarousel(
                item.uri,
                item.video,
                item.lutBitmap,
                item.lutIntensity,
                item.clarity,
                item.contrast,
                item.exposure,
                item.saturation,
                item.shadows,
                item.temperature,
                item.vibrance
            )
        }
        else -> when (entity as String) {
            "VIDEO" -> InstagramAssetType.VIDEO
            "IMAGE" -> InstagramAssetType.IMAGE
            "CAROUSEL_ALBUM" -> InstagramAssetType.CAROUSEL
            else -> InstagramAssetType.UNKNOWN
        }
    }

    override fun convertWith1(entity: Any?, arg1: Any?): Any = when (mode) {
        3 -> {
            val item = entity as GalleryBucket
            // A Long of 42 selects only the bucket whose id is 42. A missing or non-Long arg1
            // becomes null, so no bucket is selected.
            val selectedId = arg1 as? Long
            GarveVelItem(
                id = item.id,
                name = item.name,
                size = item.assets.size.toString(),
                selected = selectedId != null && selectedId == item.id
            )
        }
        // arg1 is treated as a video url and parsed into the item's uri. A non-String arg1 gives
        // no uri.
        5 -> mapFilter(entity as Filter, arg1 as? String)
        6 -> {
            val adjustments = entity as AssetAdjustments
            // arg1 maps LUT ids to filters; the matching filter supplies the LUT bitmap
            val filters = arg1 as? Map<*, *>
            // A missing map, a missing key or a value that is not a Filter leaves lutBitmap null.
            val filter = filters?.get(adjustments.lutId) as? Filter
            PelraTecAdjustments(
                lutBitmap = filter?.bitmap,
                lutIntensity = adjustments.lutIntensity,
                clarity = adjustments.clarity,
                contrast = adjustments.contrast,
                exposure = adjustments.exposure,
                saturation = adjustments.saturation,
                shadows = adjustments.shadows,
                temperature = adjustments.temperature,
                vibrance = adjustments.vibrance
            )
        }
        // These modes take no extra argument, so arg1 is dropped.
        0, 1, 2, 4, 7 -> convertOne(entity)
        else -> {
            val item = entity as String
            // arg1 is the media product type of the Instagram media
            val productType = arg1 as? String
            when {
                item == "IMAGE" -> InstagramAssetType.IMAGE
                // The IGTV and CLIPS product types refine VIDEO. Any other or missing product type
                // falls through to plain VIDEO.
                item == "VIDEO" && productType == "IGTV" -> InstagramAssetType.IGTV
                item == "VIDEO" && productType == "CLIPS" -> InstagramAssetType.REELS
                item == "VIDEO" -> InstagramAssetType.VIDEO
                item == "CAROUSEL_ALBUM" -> InstagramAssetType.CAROUSEL
                else -> InstagramAssetType.UNKNOWN
            }
        }
    }

    /**
     * arg2 is the selected filter id and only filter mode reads it. Every other mode drops it and
     * delegates.
     */
    override fun convertWith2(entity: Any?, arg1: Any?, arg2: Any?): Any = when (mode) {
        5 -> mapFilter(entity as Filter, arg1 as? String, arg2 as? String)
        else -> convertWith1(entity, arg1)
    }

    override fun convertWith3(entity: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any = when (mode) {
        // arg3 is the lock override, and only an exact false keeps a premium filter premium. A
        // null, true or non-Boolean arg3 maps the filter with premium false.
        5 -> mapFilter(entity as Filter, arg1 as? String, arg2 as? String, arg3 as? Boolean)
        else -> convertWith2(entity, arg1, arg2)
    }

    /** Premium filters are locked only when [lockedOverride] is explicitly false. */
    fun mapFilter(
        item: Filter,
        videoUrl: String? = null,
        selectedId: String? = null,
        lockedOverride: Boolean? = null,
    ): FilterItem = FilterItem(
        id = item.id,
        packId = item.packId,
        name = item.name,
        premium = item.premium && lockedOverride == false,
        bitmap = item.bitmap,
        type = FilterKind.FILTER,
        uri = if (videoUrl != null) Uri.parse(videoUrl) else null,
        selected = item.id == selectedId
    )
}
