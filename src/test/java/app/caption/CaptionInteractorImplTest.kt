package app.caption

import alarms.SignedInUsers
import alarms.assetsRepository
import alarms.dbAsset
import alarms.inMemoryDataBase
import android.app.Application
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.counter.CounterImpl
import app.timestamp.TimestampHolderImpl
import flow.EventEmitter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptionInteractorImplTest {

    private val db = inMemoryDataBase(RuntimeEnvironment.getApplication())
    private val events = mutableListOf<AssetEvent>()
    private val interactor = CaptionInteractorImpl(
        assetsRepository(db), CounterImpl(TimestampHolderImpl()), SignedInUsers("ann", setOf("ann")),
        object : EventEmitter<AssetEvent> { override suspend fun emit(value: AssetEvent) { events.add(value) } }
    )

    @After
    fun close() = db.close()

    @Test
    fun captionIsStoredOnThePostAndReadBack() = runBlocking {
        db.getDao().upsertAll(listOf(dbAsset("ann", 5L), dbAsset("ann", 6L)))
        interactor.setCacheExpiry(5L)

        interactor.saveCaption("Sunset at the pier #travel")

        assertEquals("Sunset at the pier #travel", interactor.loadCaption())
        assertEquals("Sunset at the pier #travel", db.getDao().getAsset("ann", 5L)!!.caption)
        assertEquals("", db.getDao().getAsset("ann", 6L)!!.caption)
        assertEquals(listOf(AssetEventType.CAPTION_CHANGED), events.map { it.type })
    }

    @Test
    fun aPostThatIsNotStoredHasAnEmptyCaption() = runBlocking {
        interactor.setCacheExpiry(9L)
        assertEquals("", interactor.loadCaption())
    }
}
