/*
 * Builds an asset repository over an in-memory Room database for tests. Lambda-backed mappers
 * convert between database and domain assets, dbAsset makes sample rows, and SignedInUsers fixes
 * the current and known accounts. A test calls inMemoryDataBase, passes the result to
 * assetsRepository, and inserts rows made by dbAsset.
 */
package alarms

import android.content.Context
import androidx.room.Room
import app.asset.Asset
import app.asset.AssetAdjustments
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.auth2.AuthRepository
import app.mapping3.EntityMapper
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.DBAssetAdjustments
import db.assets.DBCarouselAsset
import io.selvimex.inpreview.database.DataBase

/** The asset mappers that the app's component hands to AssetsRepositoryImpl, reduced to what the repository calls. */
class FnMapper<E, R>(private val fn: (E, Any?) -> R) : EntityMapper<E, R> {
    override fun convertOne(entity: E) = fn(entity, null)
    override fun convertWith1(entity: E, arg: Any?) = fn(entity, arg)
    /**
     * Every multi-argument variant keeps only arg0 and drops the rest, so the first argument must
     * be whatever the lambda needs, such as the user id.
     */
    override fun convertWith2(entity: E, arg0: Any?, arg1: Any?) = fn(entity, arg0)
    override fun convertWith3(entity: E, arg0: Any?, arg1: Any?, arg2: Any?) = fn(entity, arg0)
    override fun convertWith5(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = fn(entity, arg0)
    override fun convertWith6(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?) = fn(entity, arg0)
    override fun convertWith8(entity: E, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = fn(entity, arg0)
    override fun convertAll(entities: List<E>) = entities.map { fn(it, null) }
    override fun convertAllWith1(entities: List<E>, arg: Any?) = entities.map { fn(it, arg) }
    override fun convertAllWith2(entities: List<E>, arg0: Any?, arg1: Any?) = entities.map { fn(it, arg0) }
    override fun convertAllWith3(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?) = entities.map { fn(it, arg0) }
    override fun convertAllWith5(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?) = entities.map { fn(it, arg0) }
    override fun convertAllWith8(entities: List<E>, arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, arg5: Any?, arg6: Any?, arg7: Any?) = entities.map { fn(it, arg0) }
}

/**
 * A null adjustments row maps to default AssetAdjustments, so assets stored without adjustments
 * still convert.
 */
private fun DBAssetAdjustments?.toDomain() = this?.let {
    AssetAdjustments(it.lutId, it.lutIntensity, it.clarity, it.contrast, it.exposure, it.saturation, it.shadows, it.temperature, it.vibrance)
} ?: AssetAdjustments()

private fun AssetAdjustments.toDb() =
    DBAssetAdjustments(lutId, lutIntensity, clarity, contrast, exposure, saturation, shadows, temperature, vibrance)

/**
 * Enum fields cross over by their string value; carousel rows need no user id, so the extra
 * argument is ignored.
 */
private val toDbCarousel = FnMapper<CarouselAsset, DBCarouselAsset> { c, _ ->
    DBCarouselAsset(c.uuid, c.id, AssetSource.fromValue(c.source.value), c.position, c.timestampCreated, c.timestampAdded,
        c.url, c.bucketId, c.bucketName, db.assets.MediaType.fromValue(c.mediaType.value), c.adjustments.toDb())
}

/**
 * Source is matched by value; first throws NoSuchElementException if no domain Source has the
 * stored value.
 */
private fun DBCarouselAsset.toDomain() = CarouselAsset(assetId, uuid, Source.values().first { it.value == source.value }, position,
    timestampCreated, timestampAdded, url, bucketId, bucketName, MediaType.fromValue(mediaType.value), adjustments.toDomain())

private val toAsset = FnMapper<DBAsset, Asset> { e, _ ->
    Asset(e.assetId, e.uuid, Source.values().first { it.value == e.source.value }, e.position, e.timestampCreated, e.timestampAdded,
        e.hidden, e.url, e.bucketId, e.bucketName, MediaType.fromValue(e.mediaType.value), e.caption, e.timestampSchedule, e.id,
        e.userId, e.adjustments.toDomain(), e.carouselAssets.map { it.toDomain() })
}

/**
 * Needs the user id as the extra argument: a null or non-String value makes the cast throw. The
 * domain dataBaseId becomes the row key, and the carousel children go through toDbCarousel.
 */
private val toDb = FnMapper<Asset, DBAsset> { a, userId ->
    DBAsset(a.dataBaseId, a.uuid, a.id, AssetSource.fromValue(a.source.value), a.position, a.timestampCreated, a.timestampAdded,
        a.hidden, a.url, a.bucketId, a.bucketName, db.assets.MediaType.fromValue(a.mediaType.value), userId as String, a.caption,
        a.timestampSchedule, a.adjustments.toDb(), toDbCarousel.convertAll(a.carouselAssets))
}

/**
 * Lives only as long as the database object; main-thread queries are allowed so tests can call the
 * DAO directly, with no dispatcher.
 */
fun inMemoryDataBase(context: Context): DataBase =
    Room.inMemoryDatabaseBuilder(context, DataBase::class.java).allowMainThreadQueries().build()

/**
 * Passes the three mappers in the order the repository constructor takes them, together with the
 * database's DAO.
 */
fun assetsRepository(db: DataBase) = AssetsRepositoryImpl(toDb, toDbCarousel, toAsset, db.getDao())

/**
 * Fields other than the user, uuid, schedule and caption are fixed; id is uuid times ten, so uuid
 * 3 gives id 30 and a url ending in /3.
 */
fun dbAsset(userId: String, uuid: Long, schedule: Long = 0L, caption: String = "") = DBAsset(
    0, uuid, uuid * 10, AssetSource.GALLERY, 0, 1000L, 2000L, false, "content://media/external/images/media/$uuid",
    7L, "Camera", db.assets.MediaType.IMAGE, userId, caption, schedule, null, emptyList()
)

/** The signed-in accounts, as the login area's AuthRepository reports them. */
class SignedInUsers(private val current: String, private val all: Set<String>) : AuthRepository {
    override fun getUserId() = current
    override fun getUserIds() = all
    override fun getName() = "auth"
    override suspend fun fetch() = Unit
    // Authenticated means at least one known account, whatever current is.
    override fun isAuthenticated() = all.isNotEmpty()
    override suspend fun refreshInstagramToken(userId: String) = Unit
    // Ignores the response and returns the current user id.
    override suspend fun authenticate(response: String) = current
    override fun getHeaders() = mutableMapOf<String, String>()
    override fun logoutCurrentUser() = Unit
    override fun logoutUser(userId: String?) = Unit
    override suspend fun logoutInstagram() = Unit
    override fun isTokenExpired(userId: String) = false
    override fun updateLastAuth(userId: String) = Unit
    override suspend fun refreshToken(userId: String) = Unit
    override fun addAccount(userId: String?) = Unit
    override fun hasAccounts() = all.isNotEmpty()
    override fun setActiveUser(userId: String) = Unit
}
