package app.asset.db;

import app.room.invalidation.g0_2;
import app.room.invalidation.z_2;

/**
 * Placeholder 1 is the source value, 2 the user id; both must match.
 */
public final class DeleteBySourceQuery extends g0_2 {
    public DeleteBySourceQuery(final z_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        return "DELETE FROM db_asset_table WHERE db_asset_source_column == ? AND db_asset_user_id_column == ?";
    }
}
