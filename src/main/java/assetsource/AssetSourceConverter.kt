package assetsource

import db.assets.AssetSource

/**
 * Turns the stored integer of db_asset_source_column back into an AssetSource.
 */
class AssetSourceConverter {

    fun toAssetSource(value: Int): AssetSource = AssetSource.fromValue(value)
}
