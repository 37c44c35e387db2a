/*
 * Sets the hidden flag only on rows matching both a user id and a uuid; bind order is flag, user
 * id, uuid.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateHiddenQuery extends SharedSQLiteStatement {
    public UpdateHiddenQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE db_asset_table SET db_asset_hidden_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
