/*
 * Room statement that removes all asset rows belonging to the user id bound as its only argument.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteByUserQuery extends SharedSQLiteStatement {
    public DeleteByUserQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM db_asset_table WHERE db_asset_user_id_column == ?";
    }
}
