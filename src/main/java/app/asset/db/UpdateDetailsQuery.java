package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Ten placeholders: the eight SET columns in order, then user id and uuid. Caption, schedule,
 * hidden and adjustments are not touched.
 */
public final class UpdateDetailsQuery extends g0_2 {
    public UpdateDetailsQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE db_asset_table SET db_asset_id_column = ?, db_asset_timestamp_created_column = ?, db_asset_timestamp_added_column= ?, db_asset_url_column = ?, db_asset_bucket_id_column = ?, db_asset_bucket_name_column= ?, db_asset_media_type_column= ?, db_asset_carousel_assets_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
