/*
 * Exercises the hidden-photos screen end to end: SoldaNoViewModel over a real
 * SoldaNoInteractorImpl, backed by an in-memory database, badge and theme settings on test
 * preferences, a login state held in a MutableStateFlow, and an emitter that records asset events.
 * The test seeds hidden and visible assets for two users and waits until only the signed-in user's
 * hidden ones are listed. It then fires the presenter's reloadAction. It checks that all of ann's
 * assets become visible, bob's stays hidden, one UNHIDE_ALL event is emitted and the screen
 * navigates BACK. waitFor pumps the main looper between polls so that work posted there runs.
 */
package app.hidden

import alarms.FnMapper
import alarms.SignedInUsers
import alarms.assetsRepository
import alarms.dbAsset
import alarms.inMemoryDataBase
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import app.asset.Asset
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.badges.store.BadgeStoreImpl
import app.daltetia.DalteTiaItem
import app.daltetia.DalteTiaItemAdjustments
import app.daltetia.PhotoSource
import app.display.ThemeSettingsImpl
import app.filters2.Filter
import app.filters2.FiltersPack
import app.filters3.FilterRepository
import app.hidden.domain.SoldaNoInteractorImpl
import app.screen.ScreenRoute
import feed.state.ObservableState
import flow.EventEmitter
import gallery.GalleryRepository
import hiddenform.HiddenPhotosForm
import io.selvimex.inpreview.hidden.presentation.viewmodel.SoldaNoViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import login.LoginState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoldaNoViewModelTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("settings_test", Context.MODE_PRIVATE)
    private val db = inMemoryDataBase(context)
    private val events = mutableListOf<AssetEvent>()
    /**
     * Starts logged in, and the adapter below returns this same flow as both its mutable and
     * read-only view.
     */
    private val loginState = MutableStateFlow(LoginState.LOGGED_IN)

    // The feed's asset-to-item mapper, reduced to the fields this screen lists.
    private val toItem = FnMapper<Asset, DalteTiaItem> { a, _ ->
        DalteTiaItem(a.uuid, android.net.Uri.parse(a.url), a.position, PhotoSource.GALLERY,
            false, false, false, false, false, false, false, false, DalteTiaItemAdjustments())
    }

    /**
     * The gallery repository is a proxy that answers only getAssetIds, with an empty set, and
     * NoFilters passes bitmaps through. This path therefore runs without device media or image
     * rendering.
     */
    private val interactor = SoldaNoInteractorImpl(
        assetsRepository(db), SignedInUsers("ann", setOf("ann")), BadgeStoreImpl(prefs), ThemeSettingsImpl(prefs),
        unused(GalleryRepository::class.java), NoFilters, toItem,
        object : EventEmitter<AssetEvent> { override suspend fun emit(value: AssetEvent) { events.add(value) } },
        object : ObservableState<LoginState> {
            override fun mutableFlow() = loginState
            override fun flow() = loginState
            override fun value() = loginState.value
        }
    )

    @After
    fun close() = db.close()

    @Test
    fun returnAllPutsTheHiddenPhotosBackIntoTheFeedAndLeaves() {
        runBlocking {
            // Assets 1 and 2 are ann's hidden photos, 3 is ann's visible one and 4 is bob's hidden
            // one, so the expected list is 1 and 2.
            db.getDao().upsertAll(listOf(dbAsset("ann", 1L).copy(hidden = true), dbAsset("ann", 2L).copy(hidden = true),
                dbAsset("ann", 3L), dbAsset("bob", 4L).copy(hidden = true)))
        }
        val viewModel = SoldaNoViewModel(HiddenPhotosForm(), interactor)
        // Loading is asynchronous, so the test waits until exactly ann's two hidden assets appear.
        waitFor { viewModel.item.photos.size == 2 }
        assertEquals(listOf(1L, 2L), viewModel.item.photos.map { it.uuid }.sorted())

        // reloadAction is the control this test uses to return every photo: it unhides them and
        // requests navigation back.
        viewModel.presenter.reloadAction()

        waitFor { viewModel.navigateEvent.value != null }
        assertEquals(ScreenRoute.BACK, viewModel.navigateEvent.value!!.getContentIfNotHandled()!!.target)
        runBlocking {
            assertTrue(db.getDao().getAssets("ann").none { it.hidden })
            // Unhiding is limited to the signed-in user, so bob's row keeps hidden = true.
            assertTrue(db.getDao().getAsset("bob", 4L)!!.hidden)
        }
        assertEquals(listOf(AssetEventType.UNHIDE_ALL), events.map { it.type })
    }

    /**
     * Polls the condition for up to 5 s, idling the main looper before each retry so posted work
     * runs. Once the deadline passes, check throws IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A filter repository with no filters and no groups; applyFilter returns the original bitmap
     * untouched.
     */
    private object NoFilters : FilterRepository {
        override fun getFiltersByKey(): Map<String, Filter> = emptyMap()
        override fun getFilterGroups(): List<FiltersPack> = emptyList()
        override fun getFilter(key: String): Filter? = null
        override fun applyFilter(
            original: Bitmap, filter: Bitmap?, intensity: Float?, brightness: Float?, contrast: Float?, saturation: Float?,
            exposure: Float?, highlights: Float?, shadows: Float?, temperature: Float?
        ): Bitmap = original
    }

    /**
     * An interface proxy that answers getAssetIds with an empty set and throws
     * UnsupportedOperationException for any other method, including toString.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            when (method.name) {
                "getAssetIds" -> emptySet<Long>()
                else -> throw UnsupportedOperationException(method.name)
            }
        } as T
}
