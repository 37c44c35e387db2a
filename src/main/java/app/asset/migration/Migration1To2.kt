/*
 * Room migration from schema 1 to 2 that rebuilds db_asset_table by copying it. It creates a new
 * table with the twelve existing columns plus a caption and a schedule column, copies the old rows
 * in, drops the old table and renames the new one into its place. The four statements must run in
 * that order. The companion exposes one shared instance.
 */
package app.asset.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration1To2 {
    companion object {
        val MIGRATION_1_2 = Migration1To2Impl()
    }

    class Migration1To2Impl : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // All columns are not null and uuid is the primary key, so a null value or a duplicate
            // uuid among the old rows makes the copy below fail.
            val query1 = "CREATE TABLE db_asset_table_new (" +
                    "db_asset_uuid_column integer not null, " +
                    "db_asset_id_column integer not null, " +
                    "db_asset_source_column integer not null, " +
                    "db_asset_position_column integer not null, " +
                    "db_asset_timestamp_created_column integer not null, " +
                    "db_asset_timestamp_added_column integer not null, " +
                    "db_asset_hidden_column integer not null, " +
                    "db_asset_url_column text not null, " +
                    "db_asset_bucket_id_column integer not null, " +
                    "db_asset_bucket_name_column text not null, " +
                    "db_asset_media_type_column integer not null, " +
                    "db_asset_user_id_column text not null, " +
                    "db_asset_caption_column text not null default '', " +
                    "db_asset_schedule_column integer not null default 0, " +
                    "PRIMARY KEY(db_asset_uuid_column)" +
                ")"
            database.execSQL(query1)

            // Both column lists must match position by position, because INSERT ... SELECT pairs
            // them by order, not by name; each copied row gets caption '' and schedule 0.
            val query2 = "INSERT INTO db_asset_table_new (" +
                "db_asset_uuid_column, " +
                "db_asset_id_column, " +
                "db_asset_source_column, " +
                "db_asset_position_column, " +
                "db_asset_timestamp_created_column, " +
                "db_asset_timestamp_added_column, " +
                "db_asset_hidden_column, " +
                "db_asset_url_column, " +
                "db_asset_bucket_id_column, " +
                "db_asset_bucket_name_column, " +
                "db_asset_media_type_column, " +
                "db_asset_user_id_column) " + // omit non null default fields (db_asset_caption_column and db_asset_schedule_column)
                "SELECT " +
                "db_asset_uuid_column, " +
                "db_asset_id_column, " +
                "db_asset_source_column, " +
                "db_asset_position_column, " +
                "db_asset_timestamp_created_column, " +
                "db_asset_timestamp_added_column, " +
                "db_asset_hidden_column, " +
                "db_asset_url_column, " +
                "db_asset_bucket_id_column, " +
                "db_asset_bucket_name_column, " +
                "db_asset_media_type_column, " +
                "db_asset_user_id_column " +
                "FROM db_asset_table"
            database.execSQL(query2)

            // Dropping only after the copy keeps the data, and it frees the name that the rename
            // below needs.
            database.execSQL("DROP TABLE db_asset_table")
            database.execSQL("ALTER TABLE db_asset_table_new RENAME TO db_asset_table")
        }
    }
}
