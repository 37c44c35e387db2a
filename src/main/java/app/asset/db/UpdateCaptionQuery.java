/*
 * Replaces the caption of the asset rows matching a user id and uuid, binding in order caption,
 * user id, uuid.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateCaptionQuery extends SharedSQLiteStatement {
    public UpdateCaptionQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE db_asset_table SET db_asset_caption_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
