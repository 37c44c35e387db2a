/*
 * Exercises the asset DAO on an in-memory Room database that is built for each test instance and
 * closed after it. It covers upserts, per-user reads, reads of scheduled posts, caption updates
 * and per-user deletion. Main-thread queries are allowed because runBlocking calls the DAO on the
 * test thread.
 */
package io.selvimex.inpreview.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.DBAssetAdjustments
import db.assets.MediaType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetStoreTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DataBase::class.java)
        .allowMainThreadQueries()
        .build()
    private val dao = db.getDao()

    @After
    fun close() = db.close()

    /**
     * Derives the numeric fields from uuid; for example, uuid 3 gives 30, 1003 and 2003. Only
     * userId, position and schedule vary between calls.
     */
    private fun asset(userId: String, uuid: Long, position: Int, schedule: Long = 0) = DBAsset(
        0, uuid, uuid * 10, AssetSource.GALLERY, position, 1000 + uuid, 2000 + uuid, false,
        "content://media/$uuid", 7, "Camera", MediaType.IMAGE, userId, "", schedule,
        DBAssetAdjustments("lut", 0.5f, null, null, null, null, null, null, null), emptyList()
    )

    @Test
    fun storesReadsUpdatesAndDeletesPerUser() = runBlocking {
        dao.upsertAll(listOf(asset("ann", 1, 2), asset("bob", 2, 0), asset("ann", 3, 1, schedule = 99)))

        val ann = dao.getAssets("ann")
        // Both of ann's assets come back, uuid 1 before uuid 3, even though uuid 3 has the lower
        // position.
        assertEquals(listOf(1L, 3L), ann.map { it.uuid })
        assertEquals(0.5f, ann[0].adjustments!!.lutIntensity)
        // Only uuid 3, the single asset with a non-zero schedule, is returned by getAllAssets.
        assertEquals(listOf(3L), dao.getAllAssets().map { it.uuid })

        dao.updateAssetName("ann", 3, "new caption")
        assertEquals("new caption", dao.getAsset("ann", 3)!!.caption)
        // A lookup takes the user and the uuid together, so bob has no asset 3.
        assertNull(dao.getAsset("bob", 3))

        dao.deleteByUser("ann")
        assertEquals(emptyList<Long>(), dao.getAssets("ann").map { it.uuid })
        assertEquals(listOf(2L), dao.getAssets("bob").map { it.uuid })
    }
}
