/*
 * Implements AlarmRepository on top of an AssetDao by converting between domain Assets and
 * database rows. Reads and flows take DAO entities through entityToAssetMapper. Bulk writes tag
 * assets with an account id through assetToEntityMapper. Single-row writes pass fields straight to
 * the DAO, converting media type by its value and the carousel schedule through scheduleMapper. No
 * state is kept beyond the injected mappers and DAO.
 */
package alarms

import app.asset.Asset
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.asset.db.AssetDao
import app.mapping3.EntityMapper
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.DBCarouselAsset
import db.assets.MediaType as DBMediaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AssetsRepositoryImpl(
    private val assetToEntityMapper: EntityMapper<Asset, DBAsset>,
    private val scheduleMapper: EntityMapper<CarouselAsset, DBCarouselAsset>,
    private val entityToAssetMapper: EntityMapper<DBAsset, Asset>,
    private val dataSource: AssetDao,
) : AlarmRepository {

    /**
     * Each DAO emission is mapped; a null row stays null and the mapper is never called for it.
     */
    override fun watchAlarms(userId: String, alarmId: Long): Flow<Asset?> = dataSource.observeAsset(userId, alarmId)
        .map { asset ->
            asset?.let { entityToAssetMapper.convertOne(it) }
        }

    override suspend fun scheduleAlarm(userId: String, alarmId: Long, time: String) {
        // The time string goes to the DAO unchanged, with no parsing or validation here.
        dataSource.updateAssetName(userId, alarmId, time)
    }

    /**
     * Each emitted list is converted in one convertAll call, so observers receive domain Assets.
     */
    override fun observeAsset(userId: String): Flow<List<Asset>> = dataSource.observeAssets(userId)
        .map { mediaEntities ->
            entityToAssetMapper.convertAll(mediaEntities)
        }

    override suspend fun deleteAlarm(userId: String) {
        // Removes every row for the user, whereas cancelAlarm removes only the row matching
        // alarmId.
        dataSource.deleteAllFor(userId)
    }

    override suspend fun cancelAlarm(userId: String, alarmId: Long) {
        dataSource.deleteAsset(userId, alarmId)
    }

    override suspend fun updateAlarmTime(userId: String, alarmId: Long, time: Long) {
        // The Long time is passed to the DAO as is.
        dataSource.updateAssetSize(userId, alarmId, time)
    }

    override suspend fun getAlarmsForAccount(whosAsks: String): List<Asset> {
        val mediaEntities = dataSource.getAssets(whosAsks)
        return entityToAssetMapper.convertAll(mediaEntities)
    }

    /**
     * This reads alarms of every account, unlike getAlarmsForAccount(), which filters by one.
     */
    override suspend fun getAllAlarms(): List<Asset> {
        val mediaEntities = dataSource.getAllAssets()
        return entityToAssetMapper.convertAll(mediaEntities)
    }

    override suspend fun findAlarm(whosAsks: String, alarmId: Long): Asset? {
        val mediaEntity = dataSource.getAsset(whosAsks, alarmId)
        // A missing row returns null without calling the mapper.
        return mediaEntity?.let { entityToAssetMapper.convertOne(it) }
    }

    override suspend fun saveAlarms(mediaList: List<Asset>, userId: String) {
        // The user id is given to the mapper so each entity carries it, and replaceAssets then
        // writes the list under that same id.
        val mediaEntityList = assetToEntityMapper.convertAllWith1(mediaList, userId)
        dataSource.replaceAssets(userId, mediaEntityList)
    }

    override suspend fun insertAlarm(
        userId: String,
        mediaId: Long,
        position: Long,
        timestampAdded: Long,
        timestampModified: Long,
        mediaUrl: String,
        bucketId: Long,
        bucketName: String,
        mediaType: MediaType,
        alarmTime: Long,
        message: String ,
        schedule: List<CarouselAsset>,
    ) {
        // Arguments are positional, so their order must match the DAO's parameters; the media type
        // is converted by its value and the schedule through scheduleMapper.
        dataSource.replaceAsset(
            userId,
            mediaId,
            position,
            timestampAdded,
            timestampModified,
            mediaUrl,
            bucketId,
            bucketName,
            mediaType.let { DBMediaType.fromValue(it.value) },
            alarmTime,
            message ,
            scheduleMapper.convertAll(schedule)
        )
    }

    // Saves the assets of one account again under another account id
    override suspend fun removeAlarmsForAccount(accountId: String, newAccountId: String) {
        // The rows are read as domain Assets and mapped again with newAccountId; the source
        // account's rows are not deleted here.
        val alarms = getAlarmsForAccount(accountId)
        val mediaEntityList = assetToEntityMapper.convertAllWith1(alarms, newAccountId)
        dataSource.replaceAssets(newAccountId, mediaEntityList)
    }

    override suspend fun setAppSource(userId: String, source: Source) {
        // The domain Source becomes the database AssetSource by its value.
        dataSource.updateAssetStatus(userId, AssetSource.fromValue(source.value))
    }

    override suspend fun updateAlarm(
        userId: String,
        mediaId: Long,
        position: Long,
        timestampAdded: Long,
        timestampModified: Long,
        mediaUrl: String,
        bucketId: Long,
        bucketName: String,
        mediaType: MediaType,
        schedule: List<CarouselAsset>,
    ) {
        // Uses the same conversions as insertAlarm but passes no alarm time or message.
        dataSource.insertAsset(
            userId,
            mediaId,
            position,
            timestampAdded,
            timestampModified,
            mediaUrl,
            bucketId,
            bucketName,
            mediaType.let { DBMediaType.fromValue(it.value) },
            scheduleMapper.convertAll(schedule)
        )
    }
}
