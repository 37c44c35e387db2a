/*
 * Converts one value into another, with the conversion chosen once by the integer passed to the
 * constructor. Index 0 builds a PurchasePaywall from a PaywallModel, and index 1 maps a product id
 * string to a ProductPeriod. Index 2 turns a GalleryAsset into an ImageItem, index 3 turns a
 * FeedItem into a CollageItem, index 4 turns AssetAdjustments into DalteTiaItemAdjustments, and
 * any other index turns a GalleryAsset into an ImageSource. Each convertWithN method drops its
 * last argument and calls the next lower one, so every chain ends in convertWith1, where only
 * indexes 2 and 4 read the extra value.
 */
package app.mapping2

import app.asset.AssetAdjustments
import app.collage.CollageItem
import app.collage.CollageItemAdjustments
import app.feed4.FeedItem
import app.filters2.Filter
import app.gallery.GalleryAsset
import app.daltetia.DalteTiaItemAdjustments
import picker.ImageItem
import image.ImageSource
import app.purchase.PurchasePaywall
import com.selnodex.models.PaywallModel
import paywall.ProductPeriod

/**
 * The index is fixed at construction, so each instance accepts only the input type its branch
 * casts to.
 */
class EntityMapper(
    private val _index: Int,
) : app.mapping3.EntityMapper<Any?, Any?> {

    /**
     * Each branch casts with a hard `as`, so passing a value of another type, or null, throws
     * instead of returning null.
     */
    override fun convertOne(entity: Any?): Any? = when (_index) {
        0 -> {
            val entity = entity as PaywallModel
            // Every payload lookup uses a safe call and `as?`. If customPayload is null, or a key
            // holds a value of another type, that field becomes null instead of failing. The list
            // of highlighted ids is converted element by element with toString, so a null element
            // becomes the text "null". For the two map casts, only the Map type is checked at
            // runtime, because generic arguments are erased.
            PurchasePaywall(
                id = entity.developerId,
                name = entity.name,
                abTestName = entity.abTestName,
                isPromo = entity.isPromo,
                selectedProductId = entity.customPayload?.get("android_selected_product_id") as? String,
                fullPriceProductId = entity.customPayload?.get("android_full_price_product_id") as? String,
                highlightedProductIds = (entity.customPayload?.get("android_highlighted_product_ids") as? List<*>)?.map { it.toString() },
                screenId = entity.customPayload?.get("screen_id") as? String,
                obdeVoProductId = entity.customPayload?.get("android_pay_up_front_product_id") as? String,
                obdeVoOfferId = entity.customPayload?.get("android_pay_up_front_offer_id") as? String,
                amplitudeUserProperty = entity.customPayload?.get("android_amplitude_user_properties") as? Map<String, Any>,
                savePercentProductIds = entity.customPayload?.get("android_save_percent_product_ids") as? Map<String, String>
            )
        }

        1 -> {
            // The match is exact and case-sensitive. For example, "preview.pro.12months4" gives
            // TWELVE_MONTHS, while "preview.pro.1month" or any unlisted id falls to UNKNOWN.
            when (val entity = entity as String) {
                "preview.pro.1month2", "preview.pro.1month3" -> ProductPeriod.ONE_MONTH
                "preview.pro.12months2", "preview.pro.12months4" -> ProductPeriod.TWELVE_MONTHS
                "preview.pro.12months.sale" -> ProductPeriod.TWELVE_MONTHS_SALE
                else -> ProductPeriod.UNKNOWN
            }
        }

        2 -> {
            // Without a selection list the item is always unchecked, with -1 as its position,
            // which matches the fallback branch of convertWith1.
            val entity = entity as GalleryAsset
            ImageItem(
                assetId = entity.assetId,
                uri = entity.uri,
                isChecked = false,
                indexInList = -1,
            )
        }

        3 -> {
            // The adjustments, including lutId and lutBitmap, are copied field by field into a new
            // CollageItemAdjustments, while uuid and uri carry over unchanged.
            val entity = entity as FeedItem
            CollageItem(
                uuid = entity.uuid,
                uri = entity.uri,
                adjustments = CollageItemAdjustments(
                    lutId = entity.adjustments.lutId,
                    lutBitmap = entity.adjustments.lutBitmap,
                    lutIntensity = entity.adjustments.lutIntensity,
                    clarity = entity.adjustments.clarity,
                    contrast = entity.adjustments.contrast,
                    exposure = entity.adjustments.exposure,
                    saturation = entity.adjustments.saturation,
                    shadows = entity.adjustments.shadows,
                    temperature = entity.adjustments.temperature,
                    vibrance = entity.adjustments.vibrance,
                ),
            )
        }

        4 -> {
            // Here lutBitmap is always null, because no filter lookup is available. convertWith1
            // fills it from a map keyed by lutId.
            val entity = entity as AssetAdjustments
            DalteTiaItemAdjustments(
                lutBitmap = null,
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

        else -> {
            // This branch serves every index other than 0 to 4, including negative ones.
            val entity = entity as GalleryAsset
            ImageSource(
                assetId = entity.assetId,
                uri = entity.uri
            )
        }
    }

    /**
     * Only indexes 2 and 4 use the extra argument. The other indexes defer to the inherited
     * implementation.
     */
    override fun convertWith1(entity: Any?, yyy: Any?): Any? = when (_index) {
        0 -> super.convertWith1(entity, yyy)
        1 -> super.convertWith1(entity, yyy)
        2 -> {
            val entity = entity as GalleryAsset
            // The extra argument counts as a selection only when it is a List. Any other value,
            // including null, gives the same unchecked item as convertOne.
            if (yyy is List<*>) {
                // Position of this asset among the gallery assets of the given list, -1 when absent
                val index = yyy.filterIsInstance<GalleryAsset>().indexOfFirst { it.assetId == entity.assetId }
                ImageItem(
                    assetId = entity.assetId,
                    uri = entity.uri,
                    isChecked = index != -1,
                    indexInList = index,
                )
            } else {
                ImageItem(
                    assetId = entity.assetId,
                    uri = entity.uri,
                    isChecked = false,
                    indexInList = -1,
                )
            }
        }

        3 -> super.convertWith1(entity, yyy)
        4 -> {
            val entity = entity as AssetAdjustments
            val lutId = entity.lutId
            // The bitmap is found by looking up lutId in the extra map. If the argument is not a
            // Map, the key is missing, or the value is not a Filter, the result is null, the same
            // as in convertOne.
            val lutBitmap = ((yyy as? Map<*, *>)?.get(lutId) as? Filter)?.bitmap
            DalteTiaItemAdjustments(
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

        else -> super.convertWith1(entity, yyy)
    }

    /**
     * zzz is ignored for every index, so the result equals convertWith1(entity, yyy).
     */
    override fun convertWith2(entity: Any?, yyy: Any?, zzz: Any?): Any? = when (_index) {
        0 -> convertWith1(entity, yyy)
        1 -> convertWith1(entity, yyy)
        2 -> convertWith1(entity, yyy)
        3 -> convertWith1(entity, yyy)
        4 -> convertWith1(entity, yyy)
        else -> convertWith1(entity, yyy)
    }

    /**
     * extra3 is dropped, and the call passes down through convertWith2 to convertWith1.
     */
    override fun convertWith3(entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?): Any? = when (_index) {
        0 -> convertWith2(entity, yyy, zzz)
        1 -> convertWith2(entity, yyy, zzz)
        2 -> convertWith2(entity, yyy, zzz)
        3 -> convertWith2(entity, yyy, zzz)
        4 -> convertWith2(entity, yyy, zzz)
        else -> convertWith2(entity, yyy, zzz)
    }

    /**
     * This one is not an override, but it keeps the same pattern: extra4 is dropped, and the rest
     * passes to convertWith3.
     */
    fun convertWith4(entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?): Any? = when (_index) {
        0 -> convertWith3(entity, yyy, zzz, extra3)
        1 -> convertWith3(entity, yyy, zzz, extra3)
        2 -> convertWith3(entity, yyy, zzz, extra3)
        3 -> convertWith3(entity, yyy, zzz, extra3)
        4 -> convertWith3(entity, yyy, zzz, extra3)
        else -> convertWith3(entity, yyy, zzz, extra3)
    }

    /**
     * extra5 is dropped here. Through the chain, only entity and yyy reach convertWith1.
     */
    override fun convertWith5(
        entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?,
    ): Any? = when (_index) {
        0 -> convertWith4(entity, yyy, zzz, extra3, extra4)
        1 -> convertWith4(entity, yyy, zzz, extra3, extra4)
        2 -> convertWith4(entity, yyy, zzz, extra3, extra4)
        3 -> convertWith4(entity, yyy, zzz, extra3, extra4)
        4 -> convertWith4(entity, yyy, zzz, extra3, extra4)
        else -> convertWith4(entity, yyy, zzz, extra3, extra4)
    }

    /**
     * extra6 is dropped, and the call delegates to convertWith5.
     */
    override fun convertWith6(
        entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?, extra6: Any?,
    ): Any? = when (_index) {
        0 -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
        1 -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
        2 -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
        3 -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
        4 -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
        else -> convertWith5(entity, yyy, zzz, extra3, extra4, extra5)
    }

    /**
     * Like convertWith4, this is declared here without override, and it passes all but extra7 to
     * convertWith6.
     */
    fun convertWith7(
        entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?, extra6: Any?, extra7: Any?,
    ): Any? = when (_index) {
        0 -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
        1 -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
        2 -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
        3 -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
        4 -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
        else -> convertWith6(entity, yyy, zzz, extra3, extra4, extra5, extra6)
    }

    /**
     * Eight steps down, this call ends in convertWith1(entity, yyy). Arguments zzz through extra8
     * never affect the result.
     */
    override fun convertWith8(
        entity: Any?, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?, extra6: Any?, extra7: Any?,
        extra8: Any?,
    ): Any? = when (_index) {
        0 -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
        1 -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
        2 -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
        3 -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
        4 -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
        else -> convertWith7(entity, yyy, zzz, extra3, extra4, extra5, extra6, extra7)
    }

    /**
     * Every branch calls the same inherited method, so the index does not change which code runs
     * here.
     */
    override fun convertAll(list: List<Any?>): List<Any?> = when (_index) {
        0 -> super.convertAll(list)
        1 -> super.convertAll(list)
        2 -> super.convertAll(list)
        3 -> super.convertAll(list)
        4 -> super.convertAll(list)
        else -> super.convertAll(list)
    }

    /**
     * Each branch is the same super call, so the mapper gives no list-specific handling for any
     * index.
     */
    override fun convertAllWith1(list: List<Any?>, yyy: Any?): List<Any?> = when (_index) {
        0 -> super.convertAllWith1(list, yyy)
        1 -> super.convertAllWith1(list, yyy)
        2 -> super.convertAllWith1(list, yyy)
        3 -> super.convertAllWith1(list, yyy)
        4 -> super.convertAllWith1(list, yyy)
        else -> super.convertAllWith1(list, yyy)
    }

    /**
     * This delegates unchanged to the inherited method for every index.
     */
    override fun convertAllWith2(list: List<Any?>, yyy: Any?, zzz: Any?): List<Any?> = when (_index) {
        0 -> super.convertAllWith2(list, yyy, zzz)
        1 -> super.convertAllWith2(list, yyy, zzz)
        2 -> super.convertAllWith2(list, yyy, zzz)
        3 -> super.convertAllWith2(list, yyy, zzz)
        4 -> super.convertAllWith2(list, yyy, zzz)
        else -> super.convertAllWith2(list, yyy, zzz)
    }

    /**
     * This passes all four arguments to the inherited method, whatever the index.
     */
    override fun convertAllWith3(list: List<Any?>, yyy: Any?, zzz: Any?, extra3: Any?): List<Any?> = when (_index) {
        0 -> super.convertAllWith3(list, yyy, zzz, extra3)
        1 -> super.convertAllWith3(list, yyy, zzz, extra3)
        2 -> super.convertAllWith3(list, yyy, zzz, extra3)
        3 -> super.convertAllWith3(list, yyy, zzz, extra3)
        4 -> super.convertAllWith3(list, yyy, zzz, extra3)
        else -> super.convertAllWith3(list, yyy, zzz, extra3)
    }

    /**
     * The same inherited method runs for every index, with every argument passed through.
     */
    override fun convertAllWith5(
        list: List<Any?>, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?,
    ): List<Any?> = when (_index) {
        0 -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
        1 -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
        2 -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
        3 -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
        4 -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
        else -> super.convertAllWith5(list, yyy, zzz, extra3, extra4, extra5)
    }

    /**
     * Like the other list methods, this forwards all nine arguments to the inherited method
     * regardless of the index.
     */
    override fun convertAllWith8(
        list: List<Any?>, yyy: Any?, zzz: Any?, extra3: Any?, extra4: Any?, extra5: Any?, extra6: Any?,
        extra7: Any?, extra8: Any?,
    ): List<Any?> = when (_index) {
        0 -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
        1 -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
        2 -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
        3 -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
        4 -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
        else -> super.convertAllWith8(list, yyy, zzz, extra3, extra4, extra5, extra6, extra7, extra8)
    }
}
