/*
 * Room statement that deletes every asset row matching both a source and a user id; Room compiles
 * the SQL once and reuses it.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteBySourceQuery extends SharedSQLiteStatement {
    public DeleteBySourceQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Binds the source at index 1 and the user id at index 2.
        return "DELETE FROM db_asset_table WHERE db_asset_source_column == ? AND db_asset_user_id_column == ?";
    }
}
