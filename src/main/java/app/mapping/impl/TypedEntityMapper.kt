/*
 * Converts objects between app types, and the constructor's kind picks one conversion for the
 * whole instance. The choices are a subscription SKU to a short key, asset adjustments between
 * entity and database forms, asset adjustments to feed adjustments, a filter pack to a list item,
 * and by default an Asset to a CarouselAsset. convertOne chooses a branch and casts its input, so
 * a mapper built for one kind must be given only that input type. The convertWithN methods call
 * one another in a chain down to convertWith1, so only the first extra argument ever changes a
 * result. The list methods send each element through the shared helper.
 */
package app.mapping.impl

import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.feed4.FeedItemAdjustments
import app.filters.FiltersPackItem
import app.filters2.Filter
import app.filters2.FiltersPack
import app.mapping3.EntityMapper
import app.mapping3.EntityMapper.EntityMapperHelper
import db.assets.DBAssetAdjustments
import java.util.UUID

/**
 * Needed for the unchecked cast of the argument to Map in convertWith1.
 */
@Suppress("UNCHECKED_CAST")
class TypedEntityMapper(private val kind: Int) : EntityMapper<Any, Any?> {
    /**
     * Any kind value not listed here falls through to the Asset to CarouselAsset branch.
     */
    companion object {
        const val KIND_SUB_PRODUCT = 0
        const val KIND_ASSET_ADJ_TO_ENTITY = 1
        const val KIND_ASSET_ADJ_TO_DB = 2
        const val KIND_ASSET_ADJ_TO_PURCHASED = 3
        const val KIND_FILTERPACK_TO_FILTERPACKITEM = 4
    }

    /**
     * Each branch casts with as, so an input of the wrong type throws ClassCastException instead
     * of returning null.
     */
    override fun convertOne(entity: Any): Any? {
        return when (kind) {
            KIND_SUB_PRODUCT -> mapSubProduct(entity as String)
            KIND_ASSET_ADJ_TO_ENTITY -> dbAssetAdjustmentsToEntity(entity as DBAssetAdjustments)
            KIND_ASSET_ADJ_TO_DB -> entityAssetAdjustmentsToDb(entity as AssetAdjustments)
            KIND_ASSET_ADJ_TO_PURCHASED -> assetAdjustmentsToPurchased(entity as AssetAdjustments)
            // Without an argument there is nothing to compare against, so the item is never marked
            // selected.
            KIND_FILTERPACK_TO_FILTERPACKITEM -> {
                val p = entity as FiltersPack
                FiltersPackItem(p.id, p.name, false)
            }
            else -> {
                val a = entity as Asset
                // A new uuid is drawn on every call, so converting the same Asset twice gives two
                // items with different uuids, and position always starts at 0.
                CarouselAsset(
                    id = a.id,
                    // random non-negative item id
                    uuid = UUID.randomUUID().mostSignificantBits and Long.MAX_VALUE,
                    source = a.source,
                    position = 0,
                    timestampCreated = a.timestampCreated,
                    timestampAdded = a.timestampAdded,
                    url = a.url,
                    bucketId = a.bucketId,
                    bucketName = a.bucketName,
                    mediaType = a.mediaType,
                    adjustments = a.adjustments
                )
            }
        }
    }

    /**
     * The helper calls convertOne on each element and keeps the input order.
     */
    override fun convertAll(entities: List<Any>): List<Any?> {
        return EntityMapperHelper.convertAll(this, entities)
    }

    /**
     * Only the feed-adjustment and filter-pack kinds use the argument; every other kind ignores it
     * and gives the same result as convertOne.
     */
    override fun convertWith1(entity: Any, arg: Any?): Any? {
        return when (kind) {
            KIND_SUB_PRODUCT -> convertOne(entity)
            KIND_ASSET_ADJ_TO_PURCHASED -> assetAdjustmentsToPurchased(entity as AssetAdjustments, arg as? Map<Any?, Any?>)
            KIND_FILTERPACK_TO_FILTERPACKITEM -> {
                val p = entity as FiltersPack
                // Compared with ==, i.e. equals: a pack with id 5 is selected only when the
                // argument equals 5, so a null argument selects nothing unless the id is also
                // null.
                val equalsSelected = p.id == arg
                FiltersPackItem(p.id, p.name, equalsSelected)
            }
            else -> convertOne(entity)
        }
    }

    /**
     * Drops arg1, so the second extra argument never changes the result.
     */
    override fun convertWith2(entity: Any, arg0: Any?, arg1: Any?): Any? {
        return convertWith1(entity, arg0)
    }

    override fun convertWith3(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        return convertWith2(entity, arg0, arg1)
    }

    /**
     * The interface has no convertWith4, so this method is not an override and is reached only
     * through convertWith5 or a direct call.
     */
    fun convertWith4(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        return convertWith3(entity, arg0, arg1, arg2)
    }

    override fun convertWith5(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        return convertWith4(entity, arg0, arg1, arg2, arg3)
    }

    override fun convertWith6(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?): Any? {
        return convertWith5(entity, arg0, arg1, arg2, arg3, arg4)
    }

    /**
     * Goes through convertWith7, 6, 5, 4, 3 and 2 down to convertWith1, so of the eight extra
     * arguments only arg0 is used.
     */
    override fun convertWith8(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?): Any? {
        return convertWith7(entity, arg0, arg1, arg2, arg3, arg4, arg5, arg6)
    }

    /**
     * The helper calls convertWith1 on this instance, so the kind-specific argument handling above
     * applies to each element.
     */
    override fun convertAllWith1(entities: List<Any>, arg: Any?): List<Any?> {
        return EntityMapperHelper.convertAllWith1(this, entities, arg)
    }

    override fun convertAllWith2(entities: List<Any>, arg0: Any?, arg1: Any?): List<Any?> {
        return EntityMapperHelper.convertAllWith2(this, entities, arg0, arg1)
    }

    override fun convertAllWith3(entities: List<Any>, a0: Any?, a1: Any?, a2: Any?): List<Any?> {
        return EntityMapperHelper.convertAllWith3(this, entities, a0, a1, a2)
    }

    override fun convertAllWith5(entities: List<Any>, a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?): List<Any?> {
        return EntityMapperHelper.convertAllWith5(this, entities, a0, a1, a2, a3, a4)
    }

    override fun convertAllWith8(entities: List<Any>, a0: Any?, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?): List<Any?> {
        return EntityMapperHelper.convertAllWith8(this, entities, a0, a1, a2, a3, a4, a5, a6, a7)
    }

    /**
     * Looks up the filter by lutId; a missing key, a null map, or a value that is not a Filter
     * gives a null bitmap, and all numeric fields are copied as they are.
     */
    fun assetAdjustmentsToPurchased(a: AssetAdjustments, filterMap: Map<Any?, Any?>?): FeedItemAdjustments {
        val f = filterMap?.get(a.lutId) as? Filter
        return FeedItemAdjustments(a.lutId, f?.bitmap, a.lutIntensity, a.clarity, a.contrast, a.exposure, a.saturation, a.shadows, a.temperature, a.vibrance)
    }

    private fun assetAdjustmentsToPurchased(a: AssetAdjustments): FeedItemAdjustments {
        return assetAdjustmentsToPurchased(a, null)
    }

    /**
     * The constructor arguments are positional, so their order must match DBAssetAdjustments'
     * parameter order.
     */
    private fun entityAssetAdjustmentsToDb(b: AssetAdjustments): DBAssetAdjustments {
        return DBAssetAdjustments(b.lutId, b.lutIntensity, b.clarity, b.contrast, b.exposure, b.saturation, b.shadows, b.temperature, b.vibrance)
    }

    /**
     * The field-for-field inverse of entityAssetAdjustmentsToDb, with the same positional order.
     */
    private fun dbAssetAdjustmentsToEntity(b: DBAssetAdjustments): AssetAdjustments {
        return AssetAdjustments(b.lutId, b.lutIntensity, b.clarity, b.contrast, b.exposure, b.saturation, b.shadows, b.temperature, b.vibrance)
    }

    // known subscription SKUs map to short product keys; anything else gives null
    private fun mapSubProduct(sku: String): String? {
        // Matches the whole string exactly, so a SKU that differs in case or has extra characters
        // maps to null.
        return when (sku) {
            "preview.pro.12months2" -> "sub_annual"
            "preview.pro.1month2" -> "sub_month"
            "preview.pro.12months.sale" -> "sub_annual_sale"
            else -> null
        }
    }

    /**
     * Not part of the interface; convertWith8 reaches it, and it passes the call on down to
     * convertWith6.
     */
    fun convertWith7(entity: Any, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?): Any? {
        return convertWith6(entity, arg0, arg1, arg2, arg3, arg4, arg5)
    }
}
