/*
 * Sets the hidden flag on every asset of one user in a single statement, binding the flag first,
 * then the user id.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class HideAllQuery extends SharedSQLiteStatement {
    public HideAllQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE db_asset_table SET db_asset_hidden_column = ? WHERE db_asset_user_id_column == ?";
    }
}
