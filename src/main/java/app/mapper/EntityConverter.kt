/*
 * Converts asset objects between DBCarouselAsset, CarouselAsset, GalleryAsset, Asset,
 * FeedCarouselItem and DalteTiaItem. The kind fixed at construction picks the mapping, and nested
 * values such as adjustments and media types are handed to delegate. Every entry point returns T,
 * so callers must pass the input type their kind expects. The withN overloads form a ladder: for
 * kinds 0 to 3, each drops its extra arguments and calls the next smaller overload, ending at
 * convertWith1. For the DalteTiaItem kind, with1 gates the Instagram badge, with2 the caption and
 * schedule badges, with3 the debug number, with4 the uri and with5 the adjustments, while with6 to
 * with8 are passed along but never read.
 */
package app.mapper

import android.net.Uri
import androidx.core.net.toUri
import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.coroutines.DateTimeUtils
import app.feed4.FeedCarouselItem
import app.feed4.FeedItemAdjustments
import app.feed4.FeedItemType
import app.gallery.GalleryAsset
import app.daltetia.DalteTiaItem
import app.daltetia.DalteTiaItemAdjustments
import app.daltetia.PhotoSource
import app.mapping3.EntityMapper
import db.assets.AssetSource
import db.assets.DBAssetAdjustments
import db.assets.DBCarouselAsset
import java.util.UUID

/**
 * Single converter whose mapping is picked by kind: 0 maps DBCarouselAsset to CarouselAsset, 1 the
 * reverse, 2 GalleryAsset to Asset, 3 CarouselAsset to FeedCarouselItem, and any other value maps
 * Asset to DalteTiaItem. Casts of the input to a concrete class are checked and throw
 * ClassCastException on a wrong type. The result casts to T are unchecked because T is erased.
 */
class EntityConverter<T>(
    val delegate: EntityMapper<Any, Any?>,
    val kind: Int,
) : EntityMapper<T, T> {
    /**
     * Builds a new object on every call. Besides the delegate calls, kind 2 reads the clock and a
     * random UUID, and the DalteTiaItem branch reads the clock for its schedule badge.
     */
    override fun convertOne(from: T): T =
        when (kind) {
            // mediaType crosses from the db MediaType enum to the app MediaType enum by its value,
            // not by the enum constant.
            0 -> {
                // Shadowing from with the cast value lets the fields below read without further
                // casts, and a wrong input fails here before anything is built.
                val from = from as DBCarouselAsset
                CarouselAsset(
                    id = from.assetId,
                    uuid = from.uuid,
                    source = if (from.source.value == Source.INSTAGRAM.value) {
                        // Source collapses to two values: only an exact value match with
                        // Source.INSTAGRAM gives INSTAGRAM, and every other stored source becomes
                        // GALLERY.
                        Source.INSTAGRAM
                    } else {
                        Source.GALLERY
                    },
                    position = from.position,
                    timestampCreated = from.timestampCreated,
                    timestampAdded = from.timestampAdded,
                    url = from.url,
                    bucketId = from.bucketId,
                    bucketName = from.bucketName,
                    mediaType = MediaType.fromValue(from.mediaType.value),
                    adjustments = if (from.adjustments != null) {
                        // A null result from the delegate falls to the elvis below, as does a null
                        // adjustments field, so the CarouselAsset always carries an
                        // AssetAdjustments. A non-null result of another type throws.
                        delegate.convertOne(from.adjustments) as AssetAdjustments?
                    } else {
                        null
                    } ?: AssetAdjustments(),
                ) as T
            }
            // This is the reverse of kind 0, but here the source goes through
            // AssetSource.fromValue instead of being collapsed. Adjustments always go to delegate,
            // which must return a non-null DBAssetAdjustments or the cast throws, because there is
            // no default fallback as in kind 0.
            1 -> {
                val from = from as CarouselAsset
                DBCarouselAsset(
                    uuid = from.uuid,
                    assetId = from.id,
                    source = AssetSource.fromValue(from.source.value),
                    position = from.position,
                    timestampCreated = from.timestampCreated,
                    timestampAdded = from.timestampAdded,
                    url = from.url,
                    bucketId = from.bucketId,
                    bucketName = from.bucketName,
                    mediaType = db.assets.MediaType.fromValue(from.mediaType.value),
                    adjustments = delegate.convertOne(from.adjustments) as DBAssetAdjustments,
                ) as T
            }
            // Without an index the built Asset gets position 0. Use convertAll or convertWith1 to
            // set a position.
            2 -> buildMediaEntity(from as GalleryAsset, null) as T
            3 -> {
                // The bare cast checks the type and smart-casts from for the rest of the block.
                from as CarouselAsset

                // uri comes from url.toUri and type from the source value. timestamp takes
                // timestampAdded, not timestampCreated.
                FeedCarouselItem(
                    uuid = from.uuid,
                    uri = from.url.toUri(),
                    type = FeedItemType.fromValue(from.source.value),
                    timestamp = from.timestampAdded,
                    position = from.position,
                    video = from.mediaType == MediaType.VIDEO,
                    adjustments = if (from.mediaType == MediaType.IMAGE) {
                        // Only IMAGE items send their adjustments through delegate. VIDEO and
                        // every other media type get default FeedItemAdjustments, whatever they
                        // stored.
                        delegate.convertOne(from.adjustments) as FeedItemAdjustments
                    } else {
                        FeedItemAdjustments()
                    },
                ) as T
            }
            else -> {
                // This DalteTiaItem branch takes no extra arguments: the Instagram badge depends
                // on the source alone, the caption and schedule badges are not gated, the debug
                // number is hidden and adjustments are defaults.
                from as Asset
                // The carousel badge comes from an Instagram CAROUSEL media type or from a gallery
                // asset with at least one carouselAssets entry. The schedule badge needs a
                // non-zero timestampSchedule later than the current time as converted by
                // DateTimeUtils.fromMillis, so it reflects the moment of conversion and does not
                // update afterwards.
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = Uri.parse(from.url),
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = from.source == Source.INSTAGRAM,
                    carouselBadgeVisible = (from.source == Source.INSTAGRAM && from.mediaType == MediaType.CAROUSEL) || (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty()),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty(),
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()),
                    debugNumberVisible = false,
                    adjustments = DalteTiaItemAdjustments(),
                ) as T
            }
        }

    /**
     * Only kind 2 overrides list conversion, so each gallery asset's position is its list index;
     * every other kind uses the inherited behaviour.
     */
    override fun convertAll(from: List<T>): List<T> =
        when (kind) {
            // For example, [a, b, c] gives Assets at positions 0, 1 and 2, each with its own
            // random uuid and timestampAdded.
            2 -> from.mapIndexed { index, galleryAsset ->
                buildMediaEntity(galleryAsset as GalleryAsset, index) as T
            }
            else -> super.convertAll(from)
        }

    /**
     * with1 means something different per kind: a position for kind 2, an argument forwarded to
     * delegate for kind 3, and the Instagram badge flag for the DalteTiaItem branch.
     */
    override fun convertWith1(
        from: T,
        with1: Any?,
    ): T =
        when (kind) {
            // Kinds 0 and 1 defer to the inherited convertWith1.
            0 -> super.convertWith1(from, with1)
            1 -> super.convertWith1(from, with1)
            // The safe cast means a non-Int with1, including null, gives position 0 instead of
            // throwing. For example, with1 = 4 gives position 4.
            2 -> buildMediaEntity(from as GalleryAsset, with1 as? Int) as T
            3 -> {
                from as CarouselAsset
                // This matches kind 3 in convertOne, except that with1 goes along to delegate when
                // IMAGE adjustments are converted.
                FeedCarouselItem(
                    uuid = from.uuid,
                    uri = from.url.toUri(),
                    type = FeedItemType.fromValue(from.source.value),
                    timestamp = from.timestampAdded,
                    position = from.position,
                    video = from.mediaType == MediaType.VIDEO,
                    adjustments = if (from.mediaType == MediaType.IMAGE) {
                        delegate.convertWith1(from.adjustments, with1) as FeedItemAdjustments
                    } else {
                        FeedItemAdjustments()
                    },
                ) as T
            }
            else -> {
                // This matches convertOne's DalteTiaItem branch, except that the Instagram badge
                // also needs with1 to be true; null or a non-Boolean counts as false.
                from as Asset
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = Uri.parse(from.url),
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = from.source == Source.INSTAGRAM && with1 as? Boolean ?: false,
                    carouselBadgeVisible = ((from.source == Source.INSTAGRAM && from.mediaType == MediaType.CAROUSEL) ||
                        (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty())),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty(),
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()),
                    debugNumberVisible = false,
                    adjustments = DalteTiaItemAdjustments(),
                ) as T
            }
        }

    /**
     * Every branch calls the inherited convertAllWith1, so kind makes no difference to this
     * method.
     */
    override fun convertAllWith1(
        from: List<T>,
        argument: Any?,
    ): List<T> =
        when (kind) {
            3 -> super.convertAllWith1(from, argument)
            0, 1 -> super.convertAllWith1(from, argument)
            2 -> super.convertAllWith1(from, argument)
            else -> super.convertAllWith1(from, argument)
        }

    /**
     * As with convertAllWith1, every kind shares the inherited implementation here.
     */
    override fun convertAllWith2(
        from: List<T>,
        with1: Any?,
        with2: Any?,
    ): List<T> =
        when (kind) {
            3 -> super.convertAllWith2(from, with1, with2)
            0, 1 -> super.convertAllWith2(from, with1, with2)
            2 -> super.convertAllWith2(from, with1, with2)
            else -> super.convertAllWith2(from, with1, with2)
        }

    /**
     * Kinds 0-3 ignore with2 and defer to convertWith1; only the DalteTiaItem branch uses it.
     */
    override fun convertWith2(
        from: T,
        with1: Any?,
        with2: Any?,
    ): T =
        when (kind) {
            3 -> {
                // The cast fails fast on a wrong input type before control passes to convertWith1.
                from as CarouselAsset

                convertWith1(from = from, with1 = with1)
            }
            // For kinds 0 and 1 this ends in the inherited convertWith1. For kind 2, with1 still
            // sets the position.
            0 -> convertWith1(from = from, with1 = with1)
            1 -> convertWith1(from = from, with1 = with1)
            2 -> convertWith1(from = from, with1 = with1)
            else -> {
                // with2 gates both the caption badge and the schedule badge, so each needs its own
                // condition plus with2 true. For example, a scheduled future post with with2 null
                // shows no schedule badge.
                from as Asset
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = Uri.parse(from.url),
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = from.source == Source.INSTAGRAM && with1 as? Boolean ?: false,
                    carouselBadgeVisible = ((from.source == Source.INSTAGRAM && from.mediaType == MediaType.CAROUSEL) ||
                        (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty())),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty() && with2 as? Boolean ?: false,
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()) &&
                        with2 as? Boolean ?: false,
                    debugNumberVisible = false,
                    adjustments = DalteTiaItemAdjustments(),
                ) as T
            }
        }

    /**
     * with3 becomes isFromFullScreen in the DalteTiaItem branch; other kinds drop it and fall
     * through to convertWith2.
     */
    override fun convertWith3(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
    ): T =
        when (kind) {
            // Kinds 0 to 2 drop with3 and continue down to convertWith2, and from there to
            // convertWith1.
            0 -> convertWith2(from = from, with1 = with1, with2 = with2)
            1 -> convertWith2(from = from, with1 = with1, with2 = with2)
            2 -> convertWith2(from = from, with1 = with1, with2 = with2)
            3 -> {
                from as CarouselAsset

                convertWith2(from = from, with1 = with1, with2 = with2)
            }
            else -> {
                from as Asset
                // isInstagram is computed once and reused for four badges. The rest matches
                // convertWith2's branch, plus with3 setting debugNumberVisible, which is false
                // when with3 is null or not a Boolean.
                val isInstagram = from.source == Source.INSTAGRAM
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = Uri.parse(from.url),
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = isInstagram && with1 as? Boolean ?: false,
                    carouselBadgeVisible = (isInstagram && from.mediaType == MediaType.CAROUSEL) || (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty()),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = isInstagram && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = isInstagram && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty() && (with2 as? Boolean ?: false),
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()) &&
                        with2 as? Boolean ?: false,
                    debugNumberVisible = with3 as? Boolean ?: false,
                    adjustments = DalteTiaItemAdjustments(),
                ) as T
            }
        }

    /**
     * Kinds 0-3 go through convertGuarded, which never sees with5. Only the DalteTiaItem branch
     * passes with5 to the delegate for adjustments, and that result must be a non-null
     * DalteTiaItemAdjustments.
     */
    override fun convertWith5(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
        with4: Any?,
        with5: Any?,
    ): T =
        when (kind) {
            // Through convertGuarded and then convertWith3, kinds 0 to 3 also lose with4 and
            // with3, so only with1 and with2 reach convertWith2.
            0 -> convertGuarded(
                from = from,
                with1 = with1,
                with2 = with2,
                with3 = with3,
                with4 = with4,
            )
            1 -> convertGuarded(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4)
            2 -> convertGuarded(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4)
            3 -> {
                from as CarouselAsset
                convertGuarded(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4)
            }
            else -> {
                from as Asset
                // Gallery assets missing from the given id set get an empty uri.
                val isUriNeeded = if (from.source == Source.GALLERY) {
                    (with4 as? Set<Long>)?.contains(from.id) ?: true
                } else {
                    // Instagram assets, and any source other than GALLERY, always get a parsed
                    // uri.
                    true
                }
                // For a gallery asset with id 7: with4 = setOf(7L) parses url, setOf(3L) gives
                // Uri.EMPTY, and a null or non-Set with4 falls back to true and parses url. Only
                // the Set type is checked at runtime; elements are compared with the Long id by
                // equality.
                val uri = if (isUriNeeded) {
                    Uri.parse(from.url)
                } else {
                    Uri.EMPTY
                }
                val isInstagram = from.source == Source.INSTAGRAM

                // Badges follow convertWith3's branch exactly. Only uri and adjustments differ.
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = uri,
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = isInstagram && with1 as? Boolean ?: false,
                    carouselBadgeVisible = (isInstagram && from.mediaType == MediaType.CAROUSEL) || (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty()),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = isInstagram && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = isInstagram && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty() && (with2 as? Boolean ?: false),
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()) &&
                        with2 as? Boolean ?: false,
                    debugNumberVisible = with3 as? Boolean ?: false,
                    adjustments = delegate.convertWith1(from.adjustments, with5) as DalteTiaItemAdjustments,
                ) as T
            }
        }

    /**
     * with6 is accepted, but every branch forwards only with1 to with5 to convertWith5, so it has
     * no effect.
     */
    override fun convertWith6(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
        with4: Any?,
        with5: Any?,
        with6: Any?,
    ): T =
        when (kind) {
            0 -> convertWith5(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4, with5 = with5)
            1 -> convertWith5(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4, with5 = with5)
            2 -> convertWith5(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4, with5 = with5)
            3 -> {
                // Kind 3 and the DalteTiaItem branch cast before forwarding, so a wrong input type
                // throws here instead of deeper in the chain.
                from as CarouselAsset
                convertWith5(
                    from = from,
                    with1 = with1,
                    with2 = with2,
                    with3 = with3,
                    with4 = with4,
                    with5 = with5,
                )
            }
            else -> {
                from as Asset
                convertWith5(
                    from = from,
                    with1 = with1,
                    with2 = with2,
                    with3 = with3,
                    with4 = with4,
                    with5 = with5,
                )
            }
        }

    /**
     * with8 is dropped here, and convertExtended then drops with7, so at most with1 to with6 reach
     * convertWith6.
     */
    override fun convertWith8(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
        with4: Any?,
        with5: Any?,
        with6: Any?,
        with7: Any?,
        with8: Any?,
    ): T = convertExtended(
        from = from,
        with1 = with1,
        with2 = with2,
        with3 = with3,
        with4 = with4,
        with5 = with5,
        with6 = with6,
        with7 = with7,
    )

    /**
     * The uuid keeps the random UUID's high 64 bits with the sign bit masked off, so it is never
     * negative; for example, 0x8000000000000001 becomes 1. A new uuid and timestampAdded are taken
     * on every call, so converting the same GalleryAsset twice gives two different Assets.
     * timestampSchedule 0 keeps the schedule badge off if the Asset later becomes a DalteTiaItem.
     * mediaType comes from delegate and must be a non-null MediaType, or the cast throws.
     */
    fun buildMediaEntity(
        from: GalleryAsset,
        index: Int?,
    ): Asset = Asset(
        id = from.assetId,
        uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
        source = Source.GALLERY,
        position = index ?: 0,
        timestampCreated = from.timestamp,
        timestampAdded = System.currentTimeMillis(),
        hidden = false,
        url = from.uri.toString(),
        bucketId = from.bucketId,
        bucketName = from.bucketName,
        mediaType = delegate.convertOne(from.type) as MediaType,
        caption = "",
        timestampSchedule = 0L,
        dataBaseId = 0L,
        userId = "",
        adjustments = AssetAdjustments(),
        carouselAssets = emptyList(),
    )

    /**
     * Matches the DalteTiaItem branch of convertWith5 but takes no with5, so adjustments are
     * always defaults.
     */
    fun convertGuarded(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
        with4: Any?,
    ): T =
        when (kind) {
            // For kinds 0 to 3, with4 is dropped here and convertWith3 then drops with3 as well.
            0 -> convertWith3(from = from, with1 = with1, with2 = with2, with3 = with3)
            1 -> convertWith3(from = from, with1 = with1, with2 = with2, with3 = with3)
            2 -> convertWith3(from = from, with1 = with1, with2 = with2, with3 = with3)
            3 -> {
                from as CarouselAsset
                convertWith3(from = from, with1 = with1, with2 = with2, with3 = with3)
            }
            else -> {
                from as Asset
                // Gallery assets missing from the given id set get an empty uri.
                val isUriNeeded = if (from.source == Source.GALLERY) {
                    (with4 as? Set<Long>)?.contains(from.id) ?: true
                } else {
                    true
                }
                // A gallery asset whose id is absent from a provided set still gets all its
                // badges; only its uri is emptied.
                val uri = if (isUriNeeded) {
                    Uri.parse(from.url)
                } else {
                    Uri.EMPTY
                }

                // The badge expressions are written without an isInstagram local but evaluate the
                // same as in convertWith3.
                DalteTiaItem(
                    uuid = from.uuid,
                    uri = uri,
                    position = from.position,
                    type = PhotoSource.fromValue(from.source.value),
                    instagramBadgeVisible = from.source == Source.INSTAGRAM && with1 as? Boolean ?: false,
                    carouselBadgeVisible = ((from.source == Source.INSTAGRAM && from.mediaType == MediaType.CAROUSEL) || (from.source == Source.GALLERY && from.carouselAssets.isNotEmpty())),
                    videoBadgeVisible = from.mediaType == MediaType.VIDEO,
                    igtvBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.IGTV,
                    reelsBadgeVisible = from.source == Source.INSTAGRAM && from.mediaType == MediaType.REELS,
                    captionBadgeVisible = from.caption.isNotEmpty() && with2 as? Boolean ?: false,
                    scheduleBadgeVisible = from.timestampSchedule != 0L &&
                        from.timestampSchedule > DateTimeUtils.fromMillis(System.currentTimeMillis()) &&
                        with2 as? Boolean ?: false,
                    debugNumberVisible = with3 as? Boolean ?: false,
                    adjustments = DalteTiaItemAdjustments(),
                ) as T
            }
        }

    /**
     * Every kind forwards to convertWith6 and drops with7. Because convertWith6 also ignores
     * with6, this path always ends in convertWith5.
     */
    fun convertExtended(
        from: T,
        with1: Any?,
        with2: Any?,
        with3: Any?,
        with4: Any?,
        with5: Any?,
        with6: Any?,
        with7: Any?,
    ): T =
        when (kind) {
            // Arguments are named, so listing with2 before with1 does not swap them.
            0 -> convertWith6(
                from = from,
                with2 = with2,
                with1 = with1,
                with3 = with3,
                with4 = with4,
                with5 = with5,
                with6 = with6,
            )
            1 -> convertWith6(
                from = from,
                with2 = with2,
                with1 = with1,
                with3 = with3,
                with4 = with4,
                with5 = with5,
                with6 = with6,
            )
            2 -> convertWith6(from = from, with1 = with1, with2 = with2, with3 = with3, with4 = with4, with5 = with5, with6 = with6)
            3 -> {
                from as CarouselAsset
                convertWith6(from = from, with2 = with2, with3 = with3, with4 = with4, with5 = with5, with6 = with6, with1 = with1)
            }
            else -> {
                // Casting before forwarding means a non-Asset input throws at the top of the
                // chain.
                from as Asset
                convertWith6(from = from, with2 = with2, with3 = with3, with4 = with4, with5 = with5, with6 = with6, with1 = with1)
            }
        }
}
