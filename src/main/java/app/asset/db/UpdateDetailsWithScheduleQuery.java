/*
 * Does the same detail rewrite for the asset rows keyed by user id and uuid, but also replaces
 * schedule and caption in the same statement.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateDetailsWithScheduleQuery extends SharedSQLiteStatement {
    public UpdateDetailsWithScheduleQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Twelve placeholders: schedule binds at index 8, caption at 9, carousel assets at 10,
        // user id at 11, uuid at 12.
        return "UPDATE db_asset_table SET db_asset_id_column = ?, db_asset_timestamp_created_column = ?, db_asset_timestamp_added_column= ?, db_asset_url_column = ?, db_asset_bucket_id_column = ?, db_asset_bucket_name_column= ?, db_asset_media_type_column= ?, db_asset_schedule_column = ?, db_asset_caption_column = ?, db_asset_carousel_assets_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
