package feed

import android.graphics.Bitmap
import android.net.Uri
import alarms.assetsRepository
import alarms.inMemoryDataBase
import app.asset.Asset
import app.cache.InMemoryAssetStore
import app.category.CategoryItem
import app.editor.FeedCacheRepositoryImpl
import app.gallery.AssetType
import app.gallery.GalleryAsset
import app.mapping3.EntityMapper
import app.menu.MenuProvider
import app.prividor.params.PriviDorSlideParams
import feed.cache.FeedCacheStoreImpl
import feed.mappers.GalleryMediaTypeMapper
import feed.picker.FeedPickersInteractorImpl
import flow.EventFlow
import gallery.MediaStoreGalleryRepository
import gallery2.GalleryEvent
import image.ImageSource
import kotlinx.coroutines.runBlocking
import mappers.delegating.DelegatingMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import picker.ImageItem
import selection.SelectionStoreImpl
import settings.BucketPreferencesImpl
import watch.WatchedSource

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeedRulesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = inMemoryDataBase(context)
    private val assetStore = assetsRepository(db)
    private val store = FeedCacheStoreImpl()
    private val feedCache = FeedCacheRepositoryImpl(store)
    private val buckets = BucketPreferencesImpl(context.getSharedPreferences("buckets", 0))
    private val gallery = MediaStoreGalleryRepository(context, Unused(), InMemoryAssetStore())
    private val pickers = FeedPickersInteractorImpl(
        NoEvents, Unused(), Unused(),
        @Suppress("UNCHECKED_CAST") (DelegatingMapper(GalleryMediaTypeMapper(), 2) as EntityMapper<GalleryAsset, Asset>),
        gallery, SelectionStoreImpl(buckets), feedCache, NoMenu,
    )

    @After
    fun close() = db.close()

    /** Writes the feed cache to the Room asset store and reads the user's rows back. */
    private suspend fun storedFeed() = assetStore.run {
        saveAlarms(feedCache.getItems(), USER)
        getAlarmsForAccount(USER).sortedBy { it.position }
    }

    /** Saves photos to MediaStore, scans it and adds them through the extended picker in [order]. */
    private fun feedFromGallery(vararg order: String): Map<String, Long> = runBlocking {
        val urls = order.sorted().associateWith { name ->
            gallery.saveImage(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), displayName = name, mimeType = "png")!!
        }
        gallery.scanMedia()
        val ids = gallery.getAssetsForAlbum(-1L).associate { it.name!!.substringBefore('.') to it.assetId }
        order.forEach { pickers.toggleSelection(ids.getValue(it)) }
        pickers.addExtendedSelectedAssetsToFeedCache()
        assertEquals(order.size, urls.size)
        ids
    }

    private fun feedOrder(): List<Long> = runBlocking {
        feedCache.visibleAssets(false).sortedBy { it.position }.map { it.id }
    }

    @Test
    fun photosAddedFromGalleryAppearInFeedInOrder() {
        val ids = feedFromGallery("c", "a", "b")
        assertEquals(listOf("c", "a", "b").map { ids.getValue(it) }, feedOrder())
        assertEquals(feedOrder(), runBlocking { storedFeed().map { it.id } })
        assertTrue(pickers.getSelectedAssetIds().isEmpty())
        val more = feedFromGallery("d")
        assertEquals(listOf("c", "a", "b", "d").map { more.getValue(it) }, feedOrder())
    }

    @Test
    fun dragMovesItemAndStoresNewOrder() = runBlocking {
        val ids = feedFromGallery("a", "b", "c", "d")
        feedCache.updateAssetPosition(3, 1, false)
        assertEquals(listOf("a", "d", "b", "c").map { ids.getValue(it) }, storedFeed().map { it.id })
        feedCache.updateAssetPosition(0, 2, false)
        assertEquals(listOf("d", "b", "a", "c").map { ids.getValue(it) }, feedOrder())
    }

    @Test
    fun hiddenPhotoLeavesFeedAndCountsAsHidden() = runBlocking {
        val ids = feedFromGallery("a", "b", "c")
        feedCache.hideAsset(1)
        assertEquals(listOf("a", "c").map { ids.getValue(it) }, feedOrder())
        assertEquals(listOf(ids.getValue("b")), storedFeed().filter { it.hidden }.map { it.id })
        feedCache.hideAsset(7)
        assertEquals(1, store.assets().count { it.hidden })
    }

    @Test
    fun filterChangesStoredAdjustmentsOfSelectedItem() = runBlocking {
        val ids = feedFromGallery("a", "b")
        feedCache.setSelectedIndex(1)
        feedCache.adjustmentsChanged("warm", 0.5f, 0f, 0.2f, 0f, 0f, 0f, 0f, 0f)
        val items = storedFeed().associateBy { it.id }
        val changed = items.getValue(ids.getValue("b")).adjustments
        assertEquals("warm", changed.lutId)
        assertEquals(0.5f, changed.lutIntensity)
        assertEquals(0.2f, changed.contrast)
        assertEquals(null, changed.clarity)
        assertEquals(null, items.getValue(ids.getValue("a")).adjustments.lutId)
    }

    private companion object {
        const val USER = "ann"
    }

    private class Unused<E, R> : EntityMapper<E, R> {
        override fun convertOne(entity: E): R = throw UnsupportedOperationException()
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
