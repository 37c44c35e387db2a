package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Sets the caption of one row; placeholders are caption, user id, uuid.
 */
public final class UpdateCaptionQuery extends g0_2 {
    public UpdateCaptionQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE db_asset_table SET db_asset_caption_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
