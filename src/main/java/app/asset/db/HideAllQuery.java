package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Sets the hidden flag on every row of one user: value, then user id.
 */
public final class HideAllQuery extends g0_2 {
    public HideAllQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "UPDATE db_asset_table SET db_asset_hidden_column = ? WHERE db_asset_user_id_column == ?";
    }
}
