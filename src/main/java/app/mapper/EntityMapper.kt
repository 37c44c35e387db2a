/*
 * Converts assets three ways, chosen by kind: database rows into domain Asset objects, domain
 * Assets into database rows, and domain Assets into feed items. Every convertWithN entry point
 * switches on kind. For kinds 0 and 1, each arity calls the next lower one and drops its last
 * argument, until convertWith1 is reached. Any other kind passes the arguments by position into
 * toMediaItem. Adjustments and carousel children go to the two injected mappers, whose results are
 * cast to this direction's target types, so those mappers must produce exactly those types.
 */
package app.mapper

import android.net.Uri
import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.coroutines.DateTimeUtils
import app.feed4.FeedCarouselItem
import app.feed4.FeedItem
import app.feed4.FeedItemAdjustments
import app.feed4.FeedItemType
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.DBAssetAdjustments
import db.assets.DBCarouselAsset
import model.ApiKind

/**
 * Maps assets between the database, domain and feed models; [kind] selects the direction.
 */
@Suppress("UNCHECKED_CAST")
class EntityMapper(
  val entityMapper: app.mapping3.EntityMapper<Any, Any?>,
  val mediaMapper: app.mapping3.EntityMapper<Any, Any?>,
  val kind: Int
) : app.mapping3.EntityMapper<Any, Any> {

  /**
   * For kinds 0 and 1 the fourth argument is discarded on the way down the chain. For feed
   * mapping, itemToMap is hard-cast to Asset and throws on any other type, while each param uses a
   * safe cast, so a wrongly typed value reaches toMediaItem as null, the same as an omitted one.
   */
  override fun convertWith3(itemToMap: Any, param1: Any?, param2: Any?, param3: Any?): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith2(itemToMap, param1, param2)
      TYPE_ROOM -> convertWith2(itemToMap, param1, param2)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean
      )
    }
  }

  /**
   * End of the arity chain for kinds 0 and 1. With kind 1, param1 is read as the user id, and a
   * non-String value becomes null, which toEntity stores as an empty string. With the feed kind,
   * param1 is the Instagram-badge flag.
   */
  override fun convertWith1(itemToMap: Any, param1: Any?): Any {
    return when (kind) {
      // Kind 0 with an argument goes to the interface's own convertWith1 rather than to toAsset.
      TYPE_INTERNAL -> super.convertWith1(itemToMap, param1)
      TYPE_ROOM -> toEntity(itemToMap as Asset, param1 as? String)
      else -> toMediaItem(itemToMap as Asset, param1 as? Boolean)
    }
  }

  override fun convertWith2(itemToMap: Any, param1: Any?, param2: Any?): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith1(itemToMap, param1)
      TYPE_ROOM -> convertWith1(itemToMap, param1)
      else -> toMediaItem(itemToMap as Asset, param1 as? Boolean, param2 as? ApiKind)
    }
  }

  /**
   * Feed mapping uses all eight arguments: param6 goes uncast as the context for the nested
   * mappers, param7 is the position to animate and param8 is the carousel that decides dragging.
   * Kinds 0 and 1 drop param8 and step down to convertWithFlags.
   */
  override fun convertWith8(
    itemToMap: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?,
    param5: Any?, param6: Any?, param7: Any?, param8: Any?
  ): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWithFlags(itemToMap, param1, param2, param3, param4, param5, param6, param7)
      TYPE_ROOM -> convertWithFlags(itemToMap, param1, param2, param3, param4, param5, param6, param7)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean,
        param4 as? Boolean,
        param5 as? Set<Long>,
        param6,
        param7 as? Int,
        param8 as? List<Asset>
      )
    }
  }

  override fun convertWith5(
    itemToMap: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?,
    param5: Any?
  ): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith4(itemToMap, param1, param2, param3, param4)
      TYPE_ROOM -> convertWith4(itemToMap, param1, param2, param3, param4)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean,
        param4 as? Boolean,
        param5 as? Set<Long>
      )
    }
  }

  /**
   * With six arguments the feed item gets a context for the nested mappers but no carousel, so
   * draggable is false and animate is false.
   */
  override fun convertWith6(
    itemToMap: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?,
    param5: Any?, param6: Any?
  ): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith5(itemToMap, param1, param2, param3, param4, param5)
      TYPE_ROOM -> convertWith5(itemToMap, param1, param2, param3, param4, param5)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean,
        param4 as? Boolean,
        param5 as? Set<Long>,
        param6
      )
    }
  }

  /**
   * Declared here rather than overridden, so callers need this concrete type to reach it directly;
   * it is also a link in the chain, called from convertWith5.
   */
  fun convertWith4(itemToMap: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith3(itemToMap, param1, param2, param3)
      TYPE_ROOM -> convertWith3(itemToMap, param1, param2, param3)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean,
        param4 as? Boolean
      )
    }
  }

  /**
   * Seven-argument step, reached from convertWith8. For feed mapping it adds animatePosition but
   * leaves carousel null, so draggable is false here too.
   */
  fun convertWithFlags(
    itemToMap: Any, param1: Any?, param2: Any?, param3: Any?, param4: Any?,
    param5: Any?, param6: Any?, param7: Any?,
  ): Any {
    return when (kind) {
      TYPE_INTERNAL -> convertWith6(itemToMap, param1, param2, param3, param4, param5, param6)
      TYPE_ROOM -> convertWith6(itemToMap, param1, param2, param3, param4, param5, param6)
      else -> toMediaItem(
        itemToMap as Asset,
        param1 as? Boolean,
        param2 as? ApiKind,
        param3 as? Boolean,
        param4 as? Boolean,
        param5 as? Set<Long>,
        param6,
        param7 as? Int
      )
    }
  }

  /**
   * Without extra arguments, kind 1 stores an empty user id. The feed kind shows no Instagram or
   * text badges and no debug number, since every flag is null, and it parses every url because
   * visibleIds is null.
   */
  override fun convertOne(itemToMap: Any): Any {
    return when (kind) {
      TYPE_INTERNAL -> toAsset(itemToMap as DBAsset)
      TYPE_ROOM -> toEntity(itemToMap as Asset, null)
      else -> toMediaItem(itemToMap as Asset)
    }
  }

  /**
   * The list variants add nothing and defer to the interface's implementations.
   */
  override fun convertAll(itemList: List<Any>): List<Any> {
    return super.convertAll(itemList)
  }

  override fun convertAllWith1(itemList: List<Any>, param1: Any?): List<Any> {
    return super.convertAllWith1(itemList, param1)
  }

  override fun convertAllWith2(itemList: List<Any>, param1: Any?, param2: Any?): List<Any> {
    return super.convertAllWith2(itemList, param1, param2)
  }

  override fun convertAllWith3(
    itemList: List<Any>,
    param1: Any?,
    param2: Any?,
    param3: Any?
  ): List<Any> {
    return super.convertAllWith3(itemList, param1, param2, param3)
  }

  override fun convertAllWith5(
    itemList: List<Any>,
    param1: Any?,
    param2: Any?,
    param3: Any?,
    param4: Any?,
    param5: Any?
  ): List<Any> {
    return super.convertAllWith5(
      itemList,
      param1,
      param2,
      param3,
      param4,
      param5)
  }

  override fun convertAllWith8(
    itemList: List<Any>,
    param1: Any?,
    param2: Any?,
    param3: Any?,
    param4: Any?,
    param5: Any?,
    param6: Any?,
    param7: Any?,
    param8: Any?
  ): List<Any> {
    return super.convertAllWith8(
      itemList,
      param1,
      param2,
      param3,
      param4,
      param5,
      param6,
      param7,
      param8)
  }

  /**
   * Copies fields one to one, translating source and media type through their numeric values. The
   * adjustments cast throws if entityMapper returns another type, but the list cast is unchecked,
   * so wrong element types surface only when elements are read.
   */
  fun toEntity(entity: Asset, userId: String?): DBAsset {
    return DBAsset(
      id = entity.dataBaseId,
      uuid = entity.uuid,
      assetId = entity.id,
      source = AssetSource.fromValue(entity.source.value),
      position = entity.position,
      timestampCreated = entity.timestampCreated,
      timestampAdded = entity.timestampAdded,
      hidden = entity.hidden,
      url = entity.url,
      bucketId = entity.bucketId,
      bucketName = entity.bucketName,
      mediaType = db.assets.MediaType.fromValue(entity.mediaType.value),
      userId = userId ?: "",
      caption = entity.caption,
      timestampSchedule = entity.timestampSchedule,
      adjustments = entityMapper.convertOne(entity.adjustments) as DBAssetAdjustments?,
      carouselAssets = mediaMapper.convertAll(entity.carouselAssets) as List<DBCarouselAsset>
    )
  }

  /**
   * Reverses toEntity for database rows and carries userId back from the row.
   */
  private fun toAsset(entity: DBAsset): Asset {
    return Asset(
      id = entity.assetId,
      uuid = entity.uuid,
      // Anything that is not Instagram is treated as a gallery asset
      source = if (entity.source.value == Source.INSTAGRAM.value) {
        Source.INSTAGRAM
      } else {
        Source.GALLERY
      },
      position = entity.position,
      timestampCreated = entity.timestampCreated,
      timestampAdded = entity.timestampAdded,
      hidden = entity.hidden,
      url = entity.url,
      bucketId = entity.bucketId,
      bucketName = entity.bucketName,
      mediaType = MediaType.fromValue(entity.mediaType.value),
      caption = entity.caption,
      timestampSchedule = entity.timestampSchedule,
      dataBaseId = entity.id,
      userId = entity.userId,
      adjustments = entity.adjustments?.let {
        // The fallback covers both a row without adjustments and a null result from entityMapper,
        // so a returned Asset always holds an AssetAdjustments instance.
        entityMapper.convertOne(it) as AssetAdjustments?
      } ?: AssetAdjustments(),
      carouselAssets = mediaMapper.convertAll(entity.carouselAssets) as List<CarouselAsset>
    )
  }

  /**
   * Every flag defaults to null and is tested with == true, so null behaves as false.
   */
  fun toMediaItem(
    entity: Asset,
    showInstagramBadge: Boolean? = null,
    apiKind: ApiKind? = null,
    showTextBadges: Boolean? = null,
    showDebugNumber: Boolean? = null,
    visibleIds: Set<Long>? = null,
    context: Any? = null,
    animatePosition: Int? = null,
    carousel: List<Asset>? = null
  ): FeedItem {
    // The carousel badge shows for Instagram carousels or gallery assets with children. The
    // schedule badge needs a nonzero schedule time later than the current time after
    // DateTimeUtils.truncateToMinute, and showTextBadges true.
    return FeedItem(
      uuid = entity.uuid,
      uri = if (entity.source == Source.GALLERY && visibleIds != null && entity.id
        !in visibleIds
      ) {
        // A gallery asset whose id is absent from a non-null visibleIds gets an empty Uri. With
        // visibleIds {1, 2}, gallery id 3 maps to Uri.EMPTY, while an Instagram asset with id 3
        // still gets its parsed url.
        Uri.EMPTY
      } else {
        Uri.parse(entity.url)
      },
      type = FeedItemType.fromValue(entity.source.value),
      timestamp = entity.timestampAdded,
      position = entity.position,
      draggable = when {
        // The elvis operator binds tighter than >, so a null carousel counts as size 0. Under
        // BASE, a carousel of two assets of any source allows dragging. Under PRIVATE_API or
        // ANONYMOUS only a gallery item can drag, and only when the carousel holds at least two
        // gallery assets, so one gallery plus one Instagram asset gives false.
        apiKind == ApiKind.BASE && carousel?.size ?: 0 > 1 -> true
        (apiKind == ApiKind.PRIVATE_API || apiKind == ApiKind.ANONYMOUS) &&
          entity.source == Source.GALLERY ->
          (carousel?.filter { it.source == Source.GALLERY }?.size ?: 0) > 1
        else -> false
      },
      instagramBadgeVisible = entity.source == Source.INSTAGRAM && showInstagramBadge == true,
      carouselBadgeVisible = (entity.source == Source.INSTAGRAM &&
        entity.mediaType == MediaType.CAROUSEL) ||
        (entity.source == Source.GALLERY &&
          entity.carouselAssets.isNotEmpty()),
      videoBadgeVisible = entity.mediaType == MediaType.VIDEO,
      igtvBadgeVisible = entity.source == Source.INSTAGRAM &&
        entity.mediaType == MediaType.IGTV,
      reelsBadgeVisible = entity.source == Source.INSTAGRAM &&
        entity.mediaType == MediaType.REELS,
      captionBadgeVisible = entity.caption.isNotEmpty() && showTextBadges == true,
      caption = entity.caption,
      scheduleBadgeVisible = entity.timestampSchedule != 0L &&
        entity.timestampSchedule > DateTimeUtils.truncateToMinute(System.currentTimeMillis()) &&
        showTextBadges == true,
      debugNumberVisible = showDebugNumber == true,
      adjustments = if (entity.mediaType == MediaType.IMAGE) {
        // Only images get converted adjustments, with context passed through; entityMapper is
        // never asked for other media types.
        entityMapper.convertWith1(entity.adjustments, context) as FeedItemAdjustments
      } else {
        FeedItemAdjustments()
      },
      animate = animatePosition?.let {
        // Only the item whose position equals animatePosition animates; a null position animates
        // none.
        it == entity.position
      } ?: false,
      carouselItems = mediaMapper.convertAllWith1(entity.carouselAssets, context) as List<FeedCarouselItem>
    )
  }

  /**
   * Any kind other than these two selects feed mapping in every when.
   */
  companion object {
    private const val TYPE_INTERNAL = 0
    private const val TYPE_ROOM = 1
  }
}
