/*
 * Stores a new schedule value for the asset rows matching a user id and uuid, binding the schedule
 * first, then user id, then uuid.
 */
package app.asset.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateScheduleQuery extends SharedSQLiteStatement {
    public UpdateScheduleQuery(final RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE db_asset_table SET db_asset_schedule_column = ? WHERE db_asset_user_id_column == ? AND db_asset_uuid_column == ?";
    }
}
