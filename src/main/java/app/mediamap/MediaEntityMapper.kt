/*
 * Converts one of four inputs, chosen per instance by kind: gallery assets to carousel assets,
 * carousel assets to post carousel items, private Instagram media to Instagram assets, and elapsed
 * milliseconds to localized plural duration text. Each public overload switches on kind and casts
 * its untyped entity. It then either builds the result or passes to a shorter overload, dropping
 * trailing options, until a private builder or the EntityMapper default is reached. The source
 * field holds the Resources for duration text or the nested mapper for media types and
 * adjustments, so the constructor used decides which later casts succeed.
 */
package app.mediamap

import android.content.res.Resources
import android.net.Uri
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.coroutines.DateTimeUtils
import app.gallery.GalleryAsset
import app.instagram3.InstagramAsset
import app.instagram3.InstagramAssetType
import app.mapping3.EntityMapper
import app.post.PelraTecAdjustments
import io.selvimex.inpreview.R
import io.selvimex.inpreview.instagramprivate.data.entities.media.InstagramPrivateUserMedia
import java.util.UUID
import java.util.concurrent.TimeUnit
import post.carousel.PostCarouselItem

class MediaEntityMapper : EntityMapper<Any?, Any?> {

    /**
     * Every when in this class sends any integer other than GALLERY, CAROUSEL or INSTAGRAM to the
     * duration branch, which needs Resources as source.
     */
    companion object Kinds {
        const val GALLERY = 0
        const val CAROUSEL = 1
        const val INSTAGRAM = 2
        const val VALUE = 3
    }

    // Selects which of the mappings this instance performs.
    private val kind : Int

    // Resources for VALUE, otherwise the nested mapper used by the selected mapping.
    private val source : Any

    /**
     * Fixes kind to VALUE, the mode whose branches cast source to Resources.
     */
    constructor(resources: Resources) {
        kind = VALUE
        source = resources
    }

    /**
     * kind should be GALLERY, CAROUSEL or INSTAGRAM, because the other branches cast source to
     * Resources and throw on a mapper.
     */
    constructor(mapper: EntityMapper<*, *>, kind : Int) {
        this.kind = kind
        source = mapper
    }

    /**
     * Only CAROUSEL uses option3, as zoom data. The other kinds drop it and go to convertWith2.
     * Entity casts throw on null or a different type, while as? turns a wrongly typed option into
     * null.
     */
    override fun convertWith3(entity: Any?, option1: Any?, option2: Any?, option3: Any?): Any? {
        return when (kind) {
            GALLERY -> convertWith2(entity as GalleryAsset, option1, option2)
            CAROUSEL -> toPostModel(entity as CarouselAsset,
                    option1 as? Int, option2 as? Boolean, option3 as? Map<*, *>)
            INSTAGRAM -> convertWith2(entity as InstagramPrivateUserMedia, option1, option2)
            else -> convertWith2((entity as Number).toLong(), option1, option2)
        }
    }

    /**
     * The chain ends here for GALLERY, where option1 is the position, and for VALUE, where option1
     * says whether the count is shown. INSTAGRAM hands both to the EntityMapper default.
     */
    override fun convertWith1(entity: Any?, option1: Any?): Any? {
        return when (kind) {
            GALLERY -> toEntity(entity as GalleryAsset, option1)
            CAROUSEL -> toPostModel(entity as CarouselAsset, option1 as? Int)
            INSTAGRAM -> super.convertWith1(entity as InstagramPrivateUserMedia, option1)
            else -> toPresentation((entity as Number).toLong(), option1 as? Boolean)
        }
    }

    /**
     * Only CAROUSEL reads option2, as the flag that allows the selected-item badge. The other
     * kinds keep only option1.
     */
    override fun convertWith2(entity: Any?, option1: Any?, option2: Any?): Any? {
        return when (kind) {
            GALLERY -> toEntity(entity as GalleryAsset, option1)
            CAROUSEL -> toPostModel(entity as CarouselAsset, option1 as? Int, option2 as? Boolean)
            INSTAGRAM -> convertWith1(entity as InstagramPrivateUserMedia, option1)
            else -> convertWith1((entity as Number).toLong(), option1)
        }
    }

    /**
     * All four branches make the same call to the EntityMapper default.
     */
    override fun convertAllWith2(list: List<Any?>, option1: Any?, option2: Any?): List<Any?> {
        return when (kind) {
            GALLERY -> super.convertAllWith2(list, option1, option2)
            CAROUSEL -> super.convertAllWith2(list, option1, option2)
            INSTAGRAM -> super.convertAllWith2(list, option1, option2)
            else -> super.convertAllWith2(list, option1, option2)
        }
    }

    /**
     * At most five options reach a builder: option8 stops here, and mapWithAllOptions and
     * convertWith6 each drop one more before convertWith5.
     */
    override fun convertWith8(entity: Any?, option1: Any?, option2: Any?, option3: Any?, option4: Any?, option5: Any?, option6: Any?, option7: Any?, option8: Any?): Any? {
        return when (kind) {
            GALLERY -> mapWithAllOptions(entity as GalleryAsset, option1, option2, option3, option4, option5, option6, option7)
            CAROUSEL -> mapWithAllOptions(entity as CarouselAsset, option1, option2, option3, option4, option5, option6, option7)
            INSTAGRAM -> mapWithAllOptions(entity as InstagramPrivateUserMedia, option1, option2, option3, option4, option5, option6, option7)
            else -> mapWithAllOptions((entity as Number).toLong(), option1, option2, option3, option4, option5, option6, option7)
        }
    }

    /**
     * Defers to the EntityMapper default for every kind.
     */
    override fun convertAllWith1(list: List<Any?>, option1: Any?): List<Any?> {
        return when (kind) {
            GALLERY -> super.convertAllWith1(list, option1)
            CAROUSEL -> super.convertAllWith1(list, option1)
            INSTAGRAM -> super.convertAllWith1(list, option1)
            else -> super.convertAllWith1(list, option1)
        }
    }

    /**
     * CAROUSEL uses all five options: selected index, selected-badge flag, zoom data,
     * settings-open flag for the debug number and edit-mode flag for the carousel badge. The other
     * kinds drop option5 and pass through mapWithOptions, whose overload chain keeps shortening
     * the option list.
     */
    override fun convertWith5(entity: Any?, option1: Any?, option2: Any?, option3: Any?, option4: Any?, option5: Any?): Any? {
        return when (kind) {
            GALLERY -> mapWithOptions(entity as GalleryAsset, option1, option2, option3, option4)
            CAROUSEL -> toPostModel(entity as CarouselAsset, option1 as? Int, option2 as? Boolean,
                    option3 as? Map<*, *>, option4 as? Boolean, option5 as? Boolean)
            INSTAGRAM -> mapWithOptions(entity as InstagramPrivateUserMedia, option1, option2, option3, option4)
            else -> mapWithOptions((entity as Number).toLong(), option1, option2, option3, option4)
        }
    }

    /**
     * For GALLERY each asset's list index becomes its position, so three assets get positions 0, 1
     * and 2.
     */
    override fun convertAll(list: List<Any?>): List<Any?> {
        return when (kind) {
            GALLERY -> list.mapIndexed { index, item -> toEntity(item as GalleryAsset, index) }
            CAROUSEL -> super.convertAll(list)
            INSTAGRAM -> super.convertAll(list)
            else -> super.convertAll(list)
        }
    }

    /**
     * Defers to the EntityMapper default with all eight options.
     */
    override fun convertAllWith8(list: List<Any?>, option1: Any?, option2: Any?, option3: Any?, option4: Any?, option5: Any?, option6: Any?, option7: Any?, option8: Any?): List<Any?> {
        return when (kind) {
            GALLERY -> super.convertAllWith8(list, option1, option2, option3, option4, option5, option6, option7, option8)
            CAROUSEL -> super.convertAllWith8(list, option1, option2, option3, option4, option5, option6, option7, option8)
            INSTAGRAM -> super.convertAllWith8(list, option1, option2, option3, option4, option5, option6, option7, option8)
            else -> super.convertAllWith8(list, option1, option2, option3, option4, option5, option6, option7, option8)
        }
    }

    /**
     * Defers to the EntityMapper default for every kind.
     */
    override fun convertAllWith5(list: List<Any?>, option1: Any?, option2: Any?, option3: Any?, option4: Any?, option5: Any?): List<Any?> {
        return when (kind) {
            GALLERY -> super.convertAllWith5(list, option1, option2, option3, option4, option5)
            CAROUSEL -> super.convertAllWith5(list, option1, option2, option3, option4, option5)
            INSTAGRAM -> super.convertAllWith5(list, option1, option2, option3, option4, option5)
            else -> super.convertAllWith5(list, option1, option2, option3, option4, option5)
        }
    }

    /**
     * Defers to the EntityMapper default for every kind.
     */
    override fun convertAllWith3(list: List<Any?>, option1: Any?, option2: Any?, option3: Any?): List<Any?> {
        return when (kind) {
            GALLERY -> super.convertAllWith3(list, option1, option2, option3)
            CAROUSEL -> super.convertAllWith3(list, option1, option2, option3)
            INSTAGRAM -> super.convertAllWith3(list, option1, option2, option3)
            else -> super.convertAllWith3(list, option1, option2, option3)
        }
    }

    /**
     * With no options, CAROUSEL leaves the selection, edit-mode and debug flags off, so only the
     * video badge can show.
     */
    override fun convertOne(entity: Any?): Any? {
        return when (kind) {
            GALLERY -> {
                entity as GalleryAsset
                // Matches toEntity with position 0. The uuid keeps the high 64 bits of a random
                // UUID with the sign bit cleared, so it is never negative. Both uuid and timestampAdded
                // differ on every call for the same asset.
                CarouselAsset(
                        id = entity.assetId,
                        uuid = UUID.randomUUID().mostSignificantBits and 0x7FFFFFFFFFFFFFFF,
                        source = Source.GALLERY,
                        position = 0,
                        timestampCreated = entity.timestamp,
                        timestampAdded = System.currentTimeMillis(),
                        url = entity.uri.toString(),
                        bucketId = entity.bucketId,
                        bucketName = entity.bucketName,
                        mediaType = ((source as EntityMapper<Any?, Any?>).convertOne(entity.type)) as MediaType,
                        adjustments = AssetAdjustments()
                )
            }
            CAROUSEL -> toPostModel(entity as CarouselAsset)
            INSTAGRAM -> {
                entity as InstagramPrivateUserMedia
                // The nested mapper gets the media type, with the product type as its option, and
                // must return an InstagramAssetType, or the cast throws.
                val type = ((source as EntityMapper<Any?, Any?>).convertWith1(
                        entity.mediaType, entity.mediaProductType)) as InstagramAssetType
                // VIDEO, REELS and IGTV use the thumbnail url and fall back to the media url when
                // the thumbnail is null. Other types use the media url, and a null media url
                // becomes an empty string.
                InstagramAsset(
                        id = entity.id,
                        url = if (type == InstagramAssetType.VIDEO || type == InstagramAssetType.REELS || type == InstagramAssetType.IGTV) entity.thumbnailUrl
                                ?: entity.mediaUrl.orEmpty() else entity.mediaUrl.orEmpty(),
                        timestamp = entity.timestamp,
                        type = type
                )
            }
            else -> {
                entity as Number
                // Unlike toPresentation, this branch always puts the count into the text.
                val posted = entity.toLong()
                val years = DateTimeUtils.millisToYears(posted).toInt()
                val months = DateTimeUtils.millisToMonths(posted).toInt()
                // Integer division of whole days, so 20 days give 2 weeks and 6 days give 0.
                val weeks = TimeUnit.MILLISECONDS.toDays(posted).div(7).toInt()
                val days = DateTimeUtils.millisToDays(posted).toInt()
                // Picks the largest unit with a positive count, and returns an empty string when
                // none is positive. getQuantityString uses the count to choose the plural form and
                // the string to fill the format.
                when {
                    years > 0 -> (source as Resources).getQuantityString(R.plurals.years, years, years.toString())
                    months > 0 -> (source as Resources).getQuantityString(R.plurals.months, months, months.toString())
                    weeks > 0 -> (source as Resources).getQuantityString(R.plurals.week, weeks, weeks.toString())
                    days > 0 -> (source as Resources).getQuantityString(R.plurals.day, days, days.toString())
                    else -> ""
                }
            }
        }
    }

    /**
     * Drops option6 and continues in convertWith5.
     */
    override fun convertWith6(entity: Any?, option1: Any?, option2: Any?, option3: Any?, option4: Any?, option5: Any?, option6: Any?): Any? {
        return when (kind) {
            GALLERY -> convertWith5(entity as GalleryAsset, option1, option2, option3, option4, option5)
            CAROUSEL -> convertWith5(entity as CarouselAsset, option1, option2, option3, option4, option5)
            INSTAGRAM -> convertWith5(entity as InstagramPrivateUserMedia, option1, option2, option3, option4, option5)
            else -> convertWith5((entity as Number).toLong(), option1, option2, option3, option4, option5)
        }
    }


    /**
     * A null or non-Int index gives position 0. The nested mapper must turn the gallery type into
     * a MediaType, or the cast throws. Adjustments start as defaults.
     */
    private fun toEntity(entity: GalleryAsset, index: Any?) : CarouselAsset {
        return CarouselAsset(
                id = entity.assetId,
                uuid = UUID.randomUUID().mostSignificantBits and 0x7FFFFFFFFFFFFFFF,
                source = Source.GALLERY,
                position = index as? Int ?: 0,
                timestampCreated = entity.timestamp,
                timestampAdded = System.currentTimeMillis(),
                url = entity.uri.toString(),
                bucketId = entity.bucketId,
                bucketName = entity.bucketName,
                mediaType = ((source as EntityMapper<Any?, Any?>).convertOne(entity.type)) as MediaType,
                adjustments = AssetAdjustments()
        )
    }


    /**
     * Uses the same unit choice as the duration branch of convertOne. When includePrefix is not
     * true, the count still chooses the plural form, but an empty string fills the format argument
     * in place of the number.
     */
    private fun toPresentation(posted: Long, includePrefix: Boolean?) : String {
        val years = DateTimeUtils.millisToYears(posted).toInt()
        val months = DateTimeUtils.millisToMonths(posted).toInt()
        val weeks = TimeUnit.MILLISECONDS.toDays(posted).div(7).toInt()
        val days = DateTimeUtils.millisToDays(posted).toInt()
        return when {
            years > 0 -> (source as Resources).getQuantityString(R.plurals.years, years, if (includePrefix == true) "$years" else "")
            months > 0 -> (source as Resources).getQuantityString(R.plurals.months, months, if (includePrefix == true) "$months" else "")
            weeks > 0 -> (source as Resources).getQuantityString(R.plurals.week, weeks, if (includePrefix == true) "$weeks" else "")
            days > 0 -> (source as Resources).getQuantityString(R.plurals.day, days, if (includePrefix == true) "$days" else "")
            else -> ""
        }
    }


    /**
     * A null option counts as absent, and only the value true switches a flag on.
     */
    private fun toPostModel(
        entity: CarouselAsset,
        selectedIndex: Int? = null,
        encadrerSelected: Boolean? = null,
        zoomData: Map<*, *>? = null,
        settingsOpen: Boolean? = null,
        isEditModeEnabled: Boolean? = null
    ) : PostCarouselItem {
        // Only images get adjustments from the nested mapper, with zoomData as its option; other
        // media get default PelraTecAdjustments. The carousel badge needs position 0 and edit mode
        // on. The selected badge needs position equal to selectedIndex and encadrerSelected true,
        // so position 2 with selectedIndex 2 shows it only when that flag is true.
        return PostCarouselItem(
                id = entity.id,
                uuid = entity.uuid,
                uri = Uri.parse(entity.url),
                position = entity.position,
                adjustments = (if (entity.mediaType == MediaType.IMAGE) ((source as EntityMapper<Any?, Any?>).convertWith1(entity.adjustments, zoomData)) as PelraTecAdjustments else PelraTecAdjustments()),
                carouselBadgeVisible = entity.position == 0 && isEditModeEnabled == true,
                selectedItemBadgeVisible = selectedIndex != null && entity.position == selectedIndex && encadrerSelected == true,
                videoBadgeVisible = entity.mediaType == MediaType.VIDEO,
                debugNumberVisible = settingsOpen == true
        )
    }

    /**
     * Called from convertWith5 for the non-CAROUSEL kinds. Its CAROUSEL branch maps option4 to
     * settingsOpen and leaves edit mode null, and the other kinds drop option4 for convertWith3.
     */
    private fun mapWithOptions(
        entity: Any?,
        option1: Any?,
        option2: Any?,
        option3: Any?,
        option4: Any?
    ) : Any? {
        return when (kind) {
            GALLERY -> convertWith3(entity as GalleryAsset, option1, option2, option3)
            CAROUSEL -> toPostModel(entity as CarouselAsset, option1 as? Int, option2 as? Boolean,
                    option3 as? Map<*, *>, option4 as? Boolean)
            INSTAGRAM -> convertWith3(entity as InstagramPrivateUserMedia, option1, option2, option3)
            else -> convertWith3((entity as Number).toLong(), option1, option2, option3)
        }
    }

    /**
     * Receives seven options from convertWith8 and passes the first six to convertWith6.
     */
    private fun mapWithAllOptions(
        entity: Any?,
        option1: Any?,
        option2: Any?,
        option3: Any?,
        option4: Any?,
        option5: Any?,
        option6: Any?,
        option7: Any?
    ) : Any? {
        return when (kind) {
            GALLERY -> convertWith6(entity as GalleryAsset, option1, option2, option3, option4, option5, option6)
            CAROUSEL -> convertWith6(entity as CarouselAsset, option1, option2, option3, option4, option5, option6)
            INSTAGRAM -> convertWith6(entity as InstagramPrivateUserMedia, option1, option2, option3, option4, option5, option6)
            else -> convertWith6((entity as Number).toLong(), option1, option2, option3, option4, option5, option6)
        }
    }
}
