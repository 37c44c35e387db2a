package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Removes all rows of one user; the only placeholder is the user id.
 */
public final class DeleteByUserQuery extends g0_2 {
    public DeleteByUserQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM db_asset_table WHERE db_asset_user_id_column == ?";
    }
}
