package assetadjustments

import com.google.gson.Gson
import db.assets.DBAssetAdjustments

/**
 * Reads db_asset_adjustments_column, which AssetDao2 writes with Gson. SQL NULL and the text
 * "null" both give null.
 */
class AdjustmentsConverter {

    fun fromJson(json: String?): DBAssetAdjustments? =
        json?.let { Gson().fromJson(it, DBAssetAdjustments::class.java) }
}
