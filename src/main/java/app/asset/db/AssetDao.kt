/*
 * Room data access for the assets table, with nearly every query scoped by user_id. The list reads
 * and the observe flows order rows by position, highest first. The observe methods return Room
 * flows that emit again whenever the table changes. Writes come as a bulk upsert with REPLACE,
 * targeted UPDATEs of one column or a whole row, a raw INSERT, and deletes. replaceAssets joins a
 * per-user delete and an upsert in one transaction.
 */
package app.asset.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.DBCarouselAsset
import db.assets.MediaType
import kotlinx.coroutines.flow.Flow

@Suppress("TooManyFunctions")
@Dao
interface AssetDao {

    @Query("SELECT * FROM assets WHERE user_id = :userId ORDER BY position DESC")
    suspend fun getAssets(
        userId: String
    ): List<DBAsset>

    @Query("DELETE FROM assets WHERE user_id = :userId")
    suspend fun deleteByUser(
        userId: String
    )

    /**
     * Returns null when no row matches both the user and the id.
     */
    @Query("SELECT * FROM assets WHERE user_id = :userId AND id = :rowId LIMIT 1")
    suspend fun getAsset(
        userId: String,
        rowId: Long
    ): DBAsset?

    @Query("SELECT * FROM assets ORDER BY position DESC")
    suspend fun getAllAssets(): List<DBAsset>

    /**
     * On a primary-key or unique conflict, REPLACE deletes the old row and inserts the new one, so
     * the whole stored row is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertAll(
        assets: List<DBAsset>
    )

    @Query("DELETE FROM assets WHERE user_id = :userId AND id = :rowId")
    suspend fun deleteAsset(
        userId: String,
        rowId: Long
    )

    @Query(
        "UPDATE assets SET created_at = :timestampCreated, last_updated_at = :timestampAdded, " +
            "bucket_id = :bucketId, bucket_name = :bucketName, url = :url, position = :position, " +
            "scheduled_at = :timestampSchedule, caption = :caption, media_type = :mediaType, " +
            "carousel_assets = :carouselAssets WHERE user_id = :userId AND id = :rowId"
    )
    /**
     * Overwrites every listed column of the one row matched by user and id, and changes nothing if
     * no row matches; the carousel list must go through a Room type converter to be stored.
     */
    suspend fun replaceAsset(
        userId: String,
        rowId: Long,
        timestampCreated: Long,
        timestampAdded: Long,
        bucketId: Long,
        bucketName: String,
        position: Long,
        url: String,
        mediaType: MediaType,
        timestampSchedule: Long,
        caption: String,
        carouselAssets: List<DBCarouselAsset>
    )

    /**
     * The id is not supplied here, and with no conflict clause a constraint clash makes the call
     * throw instead of replacing a row.
     */
    @Query("INSERT INTO assets (user_id, created_at, last_updated_at, bucket_id, scheduled_at, url, position, caption, media_type, carousel_assets) VALUES (:userId, :timestampCreated, :timestampAdded, :bucketId, :timestampSchedule, :url, :position, :caption, :mediaType, :carouselAssets)")
    suspend fun insertAsset(
        userId: String,
        timestampCreated: Long,
        timestampAdded: Long,
        bucketId: Long,
        timestampSchedule: Long,
        url: String,
        position: Long,
        caption: String,
        mediaType: MediaType,
        carouselAssets: List<DBCarouselAsset>
    )

    /**
     * Sets status on every row the user owns at once, not on a single asset.
     */
    @Query("UPDATE assets SET status = :source WHERE user_id = :userId")
    suspend fun updateAssetStatus(
        userId: String,
        source: AssetSource
    )

    @Query("UPDATE assets SET size_bytes = :size WHERE user_id = :userId AND id = :rowId")
    suspend fun updateAssetSize(
        userId: String,
        rowId: Long,
        size: Long
    )

    @Query("UPDATE assets SET caption = :name WHERE user_id = :userId AND id = :rowId")
    suspend fun updateAssetName(
        userId: String,
        rowId: Long,
        name: String
    )

    /**
     * Emits null while no row matches, and emits again after any write to the assets table.
     */
    @Query("SELECT * FROM assets WHERE user_id = :userId AND id = :rowId")
    fun observeAsset(
        userId: String,
        rowId: Long
    ): Flow<DBAsset?>

    @Query("SELECT * FROM assets WHERE user_id = :userId ORDER BY position DESC")
    fun observeAssets(
        userId: String
    ): Flow<List<DBAsset>>

    /**
     * The delete and the upsert commit together; if upsertAll throws, both roll back and the
     * user's old rows remain.
     */
    @Transaction
    suspend fun replaceAssets(userId: String, assets: List<DBAsset>) {
        deleteByUser(userId)
        upsertAll(assets)
    }

    @Query("DELETE FROM assets WHERE user_id = :userId")
    suspend fun deleteAllFor(userId: String)
}
