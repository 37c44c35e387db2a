package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Sets the hidden flag of one row: value, then user id, then uuid.
 */
public final class UpdateHiddenQuery extends g0_2 {
    public UpdateHiddenQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE db_asset_table SET db_asset_hidden_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
