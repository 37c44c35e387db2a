/*
 * Drives CaptionInteractorImpl against an in-memory database through the caption screen's view
 * model. Text typed into the shared ThemeViewModel form has to end up as the stored caption of the
 * post chosen with setCacheExpiry, and a burst of edits yields a single CAPTION_CHANGED event. The
 * interactor gets a real counter and timestamp holder, one signed-in user "ann", and an emitter
 * that records events. The second test shows that a post with no row reads back as an empty
 * caption.
 */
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
import android.os.Looper
import app.theme.ThemeViewModel
import io.selvimex.inpreview.caption.presentation.viewmodel.CaptionViewModel
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
    /**
     * The list is synchronized because the emitter runs on whatever coroutine performs the save
     * while the test thread polls the list.
     */
    private val events = java.util.Collections.synchronizedList(mutableListOf<AssetEvent>())
    private val interactor = CaptionInteractorImpl(
        assetsRepository(db), CounterImpl(TimestampHolderImpl()), SignedInUsers("ann", setOf("ann")),
        object : EventEmitter<AssetEvent> { override suspend fun emit(value: AssetEvent) { events.add(value) } }
    )

    @After
    fun close() = db.close()

    @Test
    fun captionTypedOnTheCaptionScreenIsStoredOnThePostAndReadBack() {
        runBlocking { db.getDao().upsertAll(listOf(dbAsset("ann", 5L), dbAsset("ann", 6L))) }
        val form = ThemeViewModel()
        // The view model is built only to link the form's title field to the interactor, and the
        // instance is not kept.
        CaptionViewModel(form, interactor)
        interactor.setCacheExpiry(5L)             // the post the caption screen was opened for

        form.titleText.set("Sunset")
        form.titleText.set("Sunset at the pier #travel")
        // Advancing the main looper by 300 ms lets any waiting window on the typed text elapse, so
        // the two quick sets collapse into one save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val deadline = System.currentTimeMillis() + 5_000
        // The write finishes on another thread, so this polls for up to 5 s until the first event
        // is recorded.
        while (events.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)

        runBlocking {
            assertEquals("Sunset at the pier #travel", interactor.loadCaption())
            assertEquals("Sunset at the pier #travel", db.getDao().getAsset("ann", 5L)!!.caption)
            // Post 6 was never selected, so its caption stays empty.
            assertEquals("", db.getDao().getAsset("ann", 6L)!!.caption)
        }
        assertEquals(listOf(AssetEventType.CAPTION_CHANGED), events.map { it.type })   // one save for the typing burst
    }

    @Test
    fun aPostThatIsNotStoredHasAnEmptyCaption() = runBlocking {
        // Post 9 has no row in the database, and loadCaption returns an empty string rather than
        // failing.
        interactor.setCacheExpiry(9L)
        assertEquals("", interactor.loadCaption())
    }
}
