/*
 * The feed's rules are checked through interactors built by hand over the application's component
 * and a MediaStore gallery; only the last test goes through FeedViewModel. feedFromGallery is the
 * shared setup: it saves bitmaps, loads the gallery, selects photos in the picker, adds them to
 * the feed cache and writes that cache to the database. Each test then compares the interactor's
 * feed order with the stored rows. feedCache and feed are vars, so a test can rebuild them and see
 * what a fresh start reads back from the store. Mappers that the code under test should not reach
 * throw UnsupportedOperationException.
 */
package feed

import app.collage2.CollageRepositoryImpl
import android.graphics.Bitmap
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import api.result.DefaultOutcome
import app.asset.Asset
import app.cache.InMemoryAssetStore
import app.category.CategoryItem
import app.editor.FeedCacheRepositoryImpl
import app.feed.filters.FeedFiltersInteractorImpl
import app.filter.FilterItem
import app.filters.FiltersPackItem
import app.filters2.Filter
import app.filters2.FiltersPack
import app.mapping.ModelMapper
import app.mapping.impl.TypedEntityMapper
import app.feed4.FeedItem
import app.gallery.GalleryAsset
import app.instagram3.InstagramMediaMapper
import app.instagram3.InstagramPrivateMediaMapper
import app.mapping3.EntityMapper
import app.menu.MenuProvider
import app.mapping2.EntityMapper as PickerMapper
import app.mapper.EntityMapper as AssetMapper
import app.prividor.params.PriviDorSlideParams
import app.users.repository.UsersRepositoryImpl
import cache.UserCacheImpl
import feed.cache.FeedCacheStoreImpl
import feed.interactor.FeedInteractorImpl
import app.entity.MediaEntityMapper
import feed.picker.FeedPickersInteractorImpl
import feed.state.ObservableState
import feed.state.StateHolder
import flow.EventFlow
import gallery.MediaStoreGalleryRepository
import gallery2.GalleryEvent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.feed.presentation.viewmodel.FeedViewModel
import app.picker3.PickerViewModel
import ui.viewstate.ViewStateHolder
import viewstate.FeedListState
import watch.SharedEventSource
import io.selvimex.inpreview.root.waitFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import mappers.delegating.DelegatingMapper
import mappers.simple.SimpleMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selection.SelectionStoreImpl
import settings.BucketPreferencesImpl
import watch.WatchedSource

/** The feed's rules through its interactors, on the application's Room database and MediaStore. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class FeedRulesTest {

    private val app = RuntimeEnvironment.getApplication() as InpreviewApplication
    private val c = app.component
    /**
     * The gallery's mapper is Unused, so any conversion it attempts throws, and its assets are
     * cached in memory.
     */
    private val gallery = MediaStoreGalleryRepository(app, Unused(), InMemoryAssetStore())
    /**
     * The selection is kept in the "buckets" shared preferences, opened with mode 0
     * (MODE_PRIVATE).
     */
    private val selection = SelectionStoreImpl(BucketPreferencesImpl(app.getSharedPreferences("buckets", 0)))
    /**
     * One mapper instance is shared by pickers and feed, so both turn gallery assets into Asset
     * the same way.
     */
    private val toAsset = DelegatingMapper(MediaEntityMapper(), 2) as EntityMapper<GalleryAsset, Asset>
    private val toAdjustments = SimpleMapper(3)
    private val users = UsersRepositoryImpl(
        app.resources, c.gson.get(), c.instagramApi.get(), InstagramMediaMapper(), InstagramPrivateMediaMapper(),
        c.instagramAccountStore.get(), UserCacheImpl(c.prefsStore.get(), c.gson.get()), DefaultOutcome(),
        c.instagramPrivateRepository.get(), DefaultOutcome(),
    )
    /**
     * pickers captures the first cache at construction. filtersInteractor() and feedInteractor()
     * read whichever cache is current when they are called, so after feedCache is replaced,
     * pickers still holds the old one.
     */
    private var feedCache = FeedCacheRepositoryImpl(FeedCacheStoreImpl())
    private val pickers = FeedPickersInteractorImpl(
        SharedEventSource<GalleryEvent>(), PickerMapper(5) as EntityMapper<GalleryAsset, image.ImageSource>,
        PickerMapper(2) as EntityMapper<GalleryAsset, picker.ImageItem>, toAsset, gallery, selection, feedCache, NoMenu,
    )
    /**
     * filters is built once and keeps the first cache; the filter test never replaces feedCache,
     * so filters and feed share it there.
     */
    private val filters = filtersInteractor()

    private fun filtersInteractor() = FeedFiltersInteractorImpl(NotSubscribed, TypedEntityMapper(4) as EntityMapper<FiltersPack, FiltersPackItem>,
        ModelMapper(5) as EntityMapper<Filter, FilterItem>, feedCache, c.filtersRepository.get())
    private var feed = feedInteractor()

    /**
     * NoMenu is passed here and to pickers: its buildMenuItems returns an empty list, and its
     * computeLayout throws.
     */
    private fun feedInteractor() = FeedInteractorImpl(
        NotSubscribed,
        AssetMapper(toAdjustments as EntityMapper<Any, Any?>, DelegatingMapper(toAdjustments, 3) as EntityMapper<Any, Any?>, 2) as EntityMapper<Asset, FeedItem>,
        toAsset, Unused(), Unused(), gallery, selection, c.alarmRepository.get(), feedCache, users, c.authRepository.get(),
        DefaultOutcome(), SharedEventSource(), StateHolder(true), SharedEventSource(), c.badgeStore.get(), c.filtersRepository.get(), SharedEventSource(),
        Unused(), CollageRepositoryImpl(app, SharedEventSource(), c.filtersRepository.get(), gallery), SharedEventSource(),
        c.loginState.get(), SharedEventSource(), SharedEventSource(), c.supportUpdates.get(), SharedEventSource(), SharedEventSource(),
        c.themeSettings.get(), app.resources, c.bootInteractor(), NoMenu,
    )

    /**
     * This returns every row for the current user id, hidden ones included.
     */
    private suspend fun stored() = c.alarmRepository.get().getAlarmsForAccount(c.authRepository.get().getUserId())

    /**
     * storedOrder drops hidden rows and sorts by position, so it can be compared directly with
     * feedOrder.
     */
    private suspend fun storedOrder() = stored().filter { !it.hidden }.sortedBy { it.position }.map { it.url }

    private suspend fun feedOrder() = feed.feedItems(true).map { it.uri.toString() }

    /** Saves photos to MediaStore, scans it and adds them through the extended picker in [order]. */
    private fun feedFromGallery(vararg order: String): Map<String, String> = runBlocking {
        // Photos are saved in sorted name order, so MediaStore order does not depend on [order];
        // only the later toggles set the feed order. For "c", "a", "b", the saves are a, b, c and
        // the toggles are c, a, b.
        order.sorted().forEach { name ->
            gallery.saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), displayName = name, mimeType = "png")
        }
        feed.loadGallery()
        // Assets are keyed by display name before the dot; a null name throws, and two equal names
        // would keep only one entry.
        val assets = gallery.getAssetsForAlbum(-1L).associateBy { it.name!!.substringBefore('.') }
        order.forEach { pickers.toggleSelection(assets.getValue(it).assetId) }
        pickers.addExtendedSelectedAssetsToFeedCache()
        // The cache is written to the database here; the result maps each name to its URI string.
        feed.syncDbWithCache(true)
        assets.mapValues { it.value.uri.toString() }
    }

    @Test
    fun photosAddedFromGalleryAppearInFeedInOrderAndComeBackFromTheStore() = runBlocking {
        val uris = feedFromGallery("c", "a", "b")
        val expected = listOf("c", "a", "b").map { uris.getValue(it) }
        assertEquals(expected, feedOrder())
        assertEquals(expected, storedOrder())
        assertTrue(pickers.getSelectedAssetIds().isEmpty())
        // A new start reads the feed back from the asset store.
        feedCache = FeedCacheRepositoryImpl(FeedCacheStoreImpl())
        feed = feedInteractor()
        feed.loadGallery()
        assertEquals(expected, feedOrder())
    }

    @Test
    fun dragMovesItemAndStoresNewOrder() = runBlocking {
        val uris = feedFromGallery("a", "b", "c", "d")
        // moveItem(3, 1) on a b c d takes d out and puts it at index 1, giving a d b c.
        // moveItem(0, 2) then takes a out of that list and puts it at index 2, giving d b a c. The
        // stored order is checked with no sync in between.
        feed.moveItem(3, 1)
        assertEquals(listOf("a", "d", "b", "c").map { uris.getValue(it) }, storedOrder())
        feed.moveItem(0, 2)
        assertEquals(listOf("d", "b", "a", "c").map { uris.getValue(it) }, feedOrder())
        assertTrue(feed.feedItems(true).all { it.draggable })
    }

    @Test
    fun hiddenPhotoLeavesFeedAndCountsAsHidden() = runBlocking {
        val uris = feedFromGallery("a", "b", "c")
        feed.hideAsset(1)
        assertEquals(listOf("a", "c").map { uris.getValue(it) }, feedOrder())
        assertEquals(1, feed.hiddenCount())
        assertEquals(listOf(uris.getValue("b")), stored().filter { it.hidden }.map { it.url })
        // Index 7 is past the two remaining items, and the hidden count stays at 1.
        feed.hideAsset(7)
        assertEquals(1, feed.hiddenCount())
    }

    @Test
    fun filterChangesStoredAdjustmentsOfSelectedItemOrOfWholeFeed() = runBlocking {
        val uris = feedFromGallery("a", "b")
        // With no selected index, filters act on the whole feed; selecting index 1 narrows them to
        // b.
        assertTrue(filters.wholeFeed())
        feedCache.setSelectedIndex(1)
        assertFalse(filters.wholeFeed())
        // The asserts read the first argument back as lutId, the second as lutIntensity and the
        // fourth as contrast; clarity reads back null even though every other argument is 0f.
        filters.adjustmentsChanged("warm", 0.5f, 0f, 0.2f, 0f, 0f, 0f, 0f, 0f)
        feed.syncDbWithCache(true)
        val items = stored().associateBy { it.url }
        val changed = items.getValue(uris.getValue("b")).adjustments
        assertEquals("warm", changed.lutId)
        assertEquals(0.5f, changed.lutIntensity)
        assertEquals(0.2f, changed.contrast)
        assertEquals(null, changed.clarity)
        assertEquals(null, items.getValue(uris.getValue("a")).adjustments.lutId)
        assertEquals("warm", feed.feedItems(true)[1].adjustments.lutId)
        // Index -1 clears the selection, so "cold" reaches both rows.
        feedCache.setSelectedIndex(-1)
        filters.adjustmentsChanged("cold", 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
        feed.syncDbWithCache(true)
        assertEquals(listOf("cold", "cold"), stored().map { it.adjustments.lutId })
    }

    @Test
    fun feedScreenShowsTheStoredFeedWithItsHiddenCountAndTheAlbumInThePicker() {
        val uris = feedFromGallery("a", "b", "c")
        // Photo a is hidden; the feed is then rebuilt, so the view model loads from the store: b
        // and c in the feed, while the picker still lists all three gallery photos.
        runBlocking { feed.hideAsset(0) }
        feedCache = FeedCacheRepositoryImpl(FeedCacheStoreImpl())
        feed = feedInteractor()
        val viewModel = FeedViewModel(FeedListState(app.resources), PickerViewModel(app.resources), ViewStateHolder(),
            feed, filtersInteractor(), pickers)
        // The owner's registry is left in its initial state.
        viewModel.onCreate(Owner)
        waitFor { viewModel.feedState.items.size == 2 && viewModel.pickerViewModel.items.size == 3 }
        assertEquals(listOf("b", "c").map { uris.getValue(it) }, viewModel.feedState.items.map { (it as FeedItem).uri.toString() })
        assertEquals(1, viewModel.feedState.hiddenCount.get())
        assertEquals(3, viewModel.pickerViewModel.items.size)
    }

    private object Owner : LifecycleOwner {
        private val registry = LifecycleRegistry(this)
        override fun getLifecycle() = registry
    }

    private class Unused<E, R> : EntityMapper<E, R> {
        override fun convertOne(entity: E): R = throw UnsupportedOperationException()
    }

    /**
     * flow() and mutableFlow() return the same StateFlow, which holds false unless something
     * writes through mutableFlow.
     */
    private object NotSubscribed : ObservableState<Boolean> {
        private val state = MutableStateFlow(false)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
    }

    private object NoEvents : WatchedSource<GalleryEvent> {
        override fun asFlow(): EventFlow<GalleryEvent> = throw UnsupportedOperationException()
    }

    object NoMenu : MenuProvider {
        override fun setColumns(columns: Int) = Unit
        override fun computeLayout(pageMargin: Float, pickerY: Float): PriviDorSlideParams =
            throw UnsupportedOperationException()
        override fun buildMenuItems(isPremium: Boolean, supportNotifCount: Int, collagesEnabled: Boolean): List<CategoryItem> =
            emptyList()
    }
}
