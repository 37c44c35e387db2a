/*
 * Converts between app models in one class, where the integer type picks the branch in every
 * conversion method and the dependency supplies either a nested mapper or Android resources. Calls
 * with extra arguments go through a chain: convertWith8 and convertWith7 only forward, and each
 * arity from convertWith6 down to convertWith2 handles its own types and otherwise calls the next
 * lower arity without its last argument, ending in super.convertWith1. For type 4 the extra
 * arguments are read by position: a caption prefix, a schedule time override, a description and,
 * sixth, a flag. Type 6 builds paywall rows from strings and plurals in the held resources.
 */
package app.mapping2

import android.content.res.Resources
import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.MediaType
import app.asset.Source
import app.assetpack.MiscUtils
import app.coroutines.DateTimeUtils
import app.feed4.FeedItem
import app.instagram3.InstagramAsset
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper
import app.post.PelraTec
import app.purchase.PurchaseOffer
import app.purchase.PurchaseProduct
import app.share.SaveShareNavData
import app.subscriptions.SubscriptionsMainItem
import com.selnodex.models.ProductDiscountModel
import com.selnodex.models.ProductModel
import io.selvimex.inpreview.R
import io.selvimex.inpreview.apicore.data.entities.instagram.media.InstagramMedia
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Mapper whose conversion is chosen by [type]:
 * 0 - [ProductDiscountModel] to [PurchaseOffer],
 * 1 - [ProductModel] to the percent saved against a given price,
 * 2 - [InstagramAsset] to [Asset],
 * 3 - [FeedItem] to [SaveShareNavData],
 * 4 - [Asset] to [PelraTec],
 * 5 - [InstagramMedia] to [InstagramAsset],
 * 6 - [PurchaseProduct] to [SubscriptionsMainItem].
 * [dependency] is the nested mapper used by the conversion, or [Resources] for type 6.
 */
@Suppress("UNCHECKED_CAST")
class ModelMapper : EntityMapper<Any, Any> {
    /**
     * Chooses the branch in every conversion method; values outside 0 to 6 go to each method's
     * fallback branch.
     */
    val type: Int
    /**
     * Holds whatever the constructor was given, and each branch casts it to the type it needs, so
     * a dependency of the wrong kind fails at conversion time, not at construction.
     */
    val dependency: Any

    /**
     * Any type value is accepted here; a mapper built this way but reaching the type 6 path fails,
     * because that path casts the dependency to Resources.
     */
    constructor(mapper: EntityMapper<*, *>, type: Int) {
        this.type = type
        dependency = mapper
    }

    /**
     * Fixes the type to 6, the only way the dependency becomes Resources for the paywall path.
     */
    constructor(resources: Resources) {
        type = 6
        dependency = resources
    }

    override fun convertOne(entity: Any): Any = when (type) {
        0 -> {
            // The nested mapper turns the subscription period into a Number, which is narrowed to
            // a Long for the offer.
            val model = entity as ProductDiscountModel
            PurchaseOffer(
                model.price.toDouble(),
                model.localizedPrice,
                ((dependency as EntityMapper<Any?, Any?>).convertOne(model.subscriptionPeriod) as Number).toLong(),
            )
        }
        // Through convertOne, type 1 always yields 0; the saving percent is only computed by
        // convertWith1.
        1 -> 0
        2 -> {
            // A non-numeric id gives -1 for both id fields, and a null url becomes an empty
            // string.
            val instagramAsset = entity as InstagramAsset
            Asset(
                instagramAsset.id.toLongOrNull() ?: -1L,
                instagramAsset.id.toLongOrNull() ?: -1L,
                Source.INSTAGRAM,
                0,
                instagramAsset.timestamp,
                System.currentTimeMillis(),
                false,
                instagramAsset.url ?: "",
                -1L,
                "",
                (dependency as EntityMapper<Any?, Any?>).convertOne(instagramAsset.type) as MediaType,
                "",
                0L,
                0L,
                "",
                AssetAdjustments(),
                emptyList(),
            )
        }
        3 -> {
            // Carousel items are mapped as a whole list by the nested mapper's convertAll and then
            // cast to the carousel nav type.
            val item = entity as FeedItem
            val adjustments = item.adjustments
            SaveShareNavData(
                item.uri,
                item.videoBadgeVisible,
                item.caption,
                item.carouselBadgeVisible,
                item.position,
                adjustments.lutBitmap,
                adjustments.lutIntensity,
                adjustments.clarity,
                adjustments.contrast,
                adjustments.exposure,
                adjustments.saturation,
                adjustments.shadows,
                adjustments.temperature,
                adjustments.vibrance,
                (dependency as EntityMapper<Any?, Any?>).convertAll(item.carouselItems) as List<app.share.SaveShareCarouselNavData>,
            )
        }
        4 -> {
            val asset = entity as Asset
            // An asset counts as scheduled only when its schedule time is nonzero and strictly
            // later than the current time passed through DateTimeUtils.toScheduleTime.
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val scheduleTime = asset.timestampSchedule
            // The nested mapper gets the schedule time plus the scheduled flag and must return a
            // String date label.
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            // The latest allowed schedule time is the current schedule time plus
            // DateTimeUtils.durationOf(9L).
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = asset.caption
            // The empty-caption flag and the blank description are fixed here; the overloads with
            // more arguments can fill the description and flag.
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, caption.isEmpty(), "", false)
        }
        5 -> {
            val media = entity as InstagramMedia
            val assetType = (dependency as EntityMapper<Any?, Any?>).convertOne(media.mediaType) as InstagramAssetType
            // Videos prefer the thumbnail url and fall back to the media url; other types use only
            // the media url, and a missing url becomes an empty string.
            val url = if (assetType == InstagramAssetType.VIDEO) {
                media.thumbnailUrl ?: media.mediaUrl ?: ""
            } else {
                media.mediaUrl ?: ""
            }
            val timeZone = TimeZone.getTimeZone("UTC")
            val locale = Locale.getDefault()
            val format = DateTimeUtils.dateFormat("yyyy-MM-dd'T'HH:mm:ss+SSSS", locale)
            // The zone is set before parsing, so the timestamp text is read as UTC no matter what
            // the device zone is.
            format.timeZone = timeZone
            // A null parse result falls back to the current time.
            val time = (format.parse(media.timestamp) ?: Date()).time
            InstagramAsset(media.id, url, time, assetType)
        }
        else -> createPaywallOption(entity as PurchaseProduct, null, null)
    }

    override fun convertWith1(entity: Any, v: Any?): Any = when (type) {
        // Works out the percent saved. For example, if the nested mapper gives 5.0 for the model
        // and v is 10.0, then 5.0 / 10.0 * 100 = 50, and the result is 100 - 50 = 50.
        1 -> {
            val model = entity as ProductModel
            // Only a Double is used as the divisor; null or any other type falls back to 1.0.
            val divisor = v as? Double ?: 1.0
            100 - (((dependency as EntityMapper<Any?, Any?>).convertOne(model) as Number).toDouble() / divisor * 100).roundToInt()
        }
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            // A non-String or null prefix counts as none.
            val prefix = v as? String ?: ""
            val scheduleTime = asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            // With prefix "Hi" and caption "Sale" the caption becomes "Hi Sale", while the
            // empty-caption flag still checks the caption without the prefix, so an empty caption
            // with a prefix gives "Hi " and true.
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), "", false)
        }
        // The second argument is the id of the selected product, and the trial note stays hidden
        // because withPrice is null.
        6 -> createPaywallOption(entity as PurchaseProduct, v as? String, null)
        else -> super.convertWith1(entity, v)
    }

    override fun convertWith2(entity: Any, v: Any?, v2: Any?): Any = when (type) {
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val prefix = v as? String ?: ""
            // Only a Long overrides the asset's schedule time, and the override feeds the date
            // label and the result; isScheduled is still judged from the asset's own schedule
            // time.
            val scheduleTime = v2 as? Long ?: asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), "", false)
        }
        // Passes both the selected id and the withPrice flag, so this is the shortest call that
        // can show the trial note.
        6 -> createPaywallOption(entity as PurchaseProduct, v as? String, v2 as? Boolean)
        else -> convertWith1(entity, v)
    }

    override fun convertWith3(entity: Any, v: Any?, v2: Any?, v3: Any?): Any = when (type) {
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val prefix = v as? String ?: ""
            val scheduleTime = v2 as? Long ?: asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            // The description gets the same prefix as the caption. With prefix "A" and a null v3
            // it becomes "A "; with no prefix, a non-String v3 gives an empty string.
            val description = if (prefix.isNotEmpty()) "$prefix ${v3 as? String ?: ""}" else v3 as? String ?: ""
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), description, false)
        }
        else -> convertWith2(entity, v, v2)
    }

    /**
     * The fifth argument is never read; type 4 builds the same result as convertWith3, and other
     * types drop it.
     */
    fun convertWith4(entity: Any, v: Any?, v2: Any?, v3: Any?, v4: Any?): Any = when (type) {
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val prefix = v as? String ?: ""
            val scheduleTime = v2 as? Long ?: asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            val description = if (prefix.isNotEmpty()) "$prefix ${v3 as? String ?: ""}" else v3 as? String ?: ""
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), description, false)
        }
        else -> convertWith3(entity, v, v2, v3)
    }

    /**
     * The fifth and sixth arguments are never read on the type 4 path, which matches convertWith3.
     */
    override fun convertWith5(entity: Any, v: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?): Any = when (type) {
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val prefix = v as? String ?: ""
            val scheduleTime = v2 as? Long ?: asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            val description = if (prefix.isNotEmpty()) "$prefix ${v3 as? String ?: ""}" else v3 as? String ?: ""
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), description, false)
        }
        else -> convertWith4(entity, v, v2, v3, v4)
    }

    override fun convertWith6(entity: Any, v: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?): Any = when (type) {
        4 -> {
            val asset = entity as Asset
            val isScheduled = asset.timestampSchedule != 0L &&
                asset.timestampSchedule > DateTimeUtils.toScheduleTime(System.currentTimeMillis())
            val prefix = v as? String ?: ""
            val scheduleTime = v2 as? Long ?: asset.timestampSchedule
            val dateText = (dependency as EntityMapper<Any?, Any?>).convertWith1(scheduleTime, isScheduled) as String
            val maxScheduleTime = DateTimeUtils.toScheduleTime(System.currentTimeMillis()) + DateTimeUtils.durationOf(9L)
            val caption = if (prefix.isNotEmpty()) "$prefix ${asset.caption}" else asset.caption
            val description = if (prefix.isNotEmpty()) "$prefix ${v3 as? String ?: ""}" else v3 as? String ?: ""
            // Only a Boolean true sets the final flag; null or any other value gives false.
            val flag = (v6 as? Boolean) == true
            PelraTec(scheduleTime, isScheduled, dateText, maxScheduleTime, caption, asset.caption.isEmpty(), description, flag)
        }
        else -> convertWith5(entity, v, v2, v3, v4, v5)
    }

    /**
     * Drops the last argument and defers to convertWith6.
     */
    fun convertWith7(entity: Any, v: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?): Any =
        convertWith6(entity, v, v2, v3, v4, v5, v6)

    /**
     * Drops the last argument, so both extra arguments are ignored on the way to convertWith6.
     */
    override fun convertWith8(entity: Any, v: Any?, v2: Any?, v3: Any?, v4: Any?, v5: Any?, v6: Any?, v7: Any?, v8: Any?): Any =
        convertWith7(entity, v, v2, v3, v4, v5, v6, v7)

    /**
     * Needs the dependency to be Resources, which holds only for a mapper built with the Resources
     * constructor. Products with unlisted ids get an empty title, so the price reads "/" followed
     * by the formatted amount.
     */
    fun createPaywallOption(entity: PurchaseProduct, selected: String?, withPrice: Boolean?): SubscriptionsMainItem {
        val resources = dependency as Resources
        val title = when (entity.id) {
            "preview.pro.12months2", "preview.pro.12months4" -> resources.getString(R.string.twelve_months)
            "preview.pro.1month2", "preview.pro.1month3" -> resources.getString(R.string.one_month)
            else -> ""
        }
        return SubscriptionsMainItem(
            id = entity.id,
            price = title + "/" + MiscUtils.formatCurrency(entity.price, entity.currencyCode),
            save = resources.getString(R.string.save, entity.savePercent.toString()),
            selected = entity.id == selected,
            highlighted = entity.highlighted,
            trial = resources.getQuantityString(
                R.plurals.days_free_trial,
                DateTimeUtils.millisToDays(entity.trial).toInt(),
                DateTimeUtils.millisToDays(entity.trial).toInt(),
            ),
            // A plan without a free trial has no trial note to show.
            showTrial = withPrice == true && entity.trial > 0,
            perMonth = resources.getString(R.string.per_mo, MiscUtils.formatCurrency(entity.pricePerMonth, entity.currencyCode)),
        )
    }
}
