/*
 * Exercises album choice over a MediaStore-backed gallery under Robolectric. One saved photo and
 * two inserted images give three album rows, and a click through the coroutine moves the selection
 * to another row. The bucket source and the picker interactor share the gallery, the feed event
 * source and the bucket preferences, which carry the choice from one to the other. Toggling a
 * photo outside the chosen album then leaves it out of the picker's selection.
 */
package feed

import ads.BucketSourceImpl
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import app.cache.InMemoryAssetStore
import app.editor.FeedCacheRepositoryImpl
import app.gallery.AssetType
import app.gallery.GalleryAsset
import app.mapping3.EntityMapper
import app.viewmodel.ObservableViewModel
import feed.cache.FeedCacheStoreImpl
import feed.picker.FeedPickersInteractorImpl
import garvevel.GarveVelItem
import garvevel.coroutine.ClickBucketItemCoroutine
import gallery.MediaStoreGalleryRepository
import gallery2.GalleryEvent
import io.selvimex.inpreview.garvevel.presentation.viewmodel.GarveVelViewModel
import kotlinx.coroutines.runBlocking
import app.mapping.ModelMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import selection.SelectionStoreImpl
import settings.BucketPreferencesImpl
import watch.SharedEventSource

@RunWith(RobolectricTestRunner::class)
class BucketPickerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val buckets = BucketPreferencesImpl(context.getSharedPreferences("buckets", 0))
    /**
     * Unused is passed where a mapper is required but never expected to run; any conversion
     * through it throws and fails the test.
     */
    private val gallery = MediaStoreGalleryRepository(context, Unused(), InMemoryAssetStore())
    private val feedEvents = SharedEventSource<GalleryEvent>()
    private val postEvents = SharedEventSource<GalleryEvent>()

    /**
     * ModelMapper is cast to the exact entity types BucketSourceImpl takes; the warning for that
     * cast is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private val bucketSource = BucketSourceImpl(
        feedEvents, feedEvents, postEvents, postEvents,
        ModelMapper(3) as EntityMapper<app.gallery.GalleryBucket, GarveVelItem>, gallery, buckets,
    )
    private val pickers = FeedPickersInteractorImpl(
        feedEvents, Unused(), Unused(), Unused(), gallery, SelectionStoreImpl(buckets),
        FeedCacheRepositoryImpl(FeedCacheStoreImpl()), FeedRulesTest.NoMenu,
    )

    @Test
    fun chosenAlbumIsWhatThePickersSelectFrom() = runBlocking {
        val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        gallery.saveImage(photo, displayName = "trip", mimeType = "png")
        listOf("cat1", "cat2").forEach { name ->
            context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Cats")
                put(MediaStore.MediaColumns.BUCKET_ID, 77L)
            })
        }
        // The scan runs after all three images are written so the albums below count them all.
        gallery.scanMedia()

        val viewModel = GarveVelViewModel(ObservableViewModel(), bucketSource)
        viewModel.updateItems()
        val rows = viewModel.form.state.map { it as GarveVelItem }
        // The all-photos row counts every image: 1 saved plus 2 inserted is 3. The saved image is
        // counted under Pictures and the two inserted ones under DCIM.
        assertEquals(listOf("All photos" to "3", "DCIM" to "2", "Pictures" to "1"), rows.map { it.name to it.size })
        // Before any click, the all-photos row is the selected one.
        assertEquals(listOf(true, false, false), rows.map { it.selected })

        // rows[1] is the DCIM row; updateItems is called again so the form is rebuilt from the
        // stored choice before it is checked.
        ClickBucketItemCoroutine(viewModel, rows[1]).run()
        viewModel.updateItems()
        assertEquals(listOf(false, true, false), viewModel.form.state.map { (it as GarveVelItem).selected })

        // Album -1L returns every asset. Keys drop the extension, so "trip" and "cat2" are found
        // whatever suffix the names carry.
        val ids = gallery.getAssetsForAlbum(-1L).associate { it.name!!.substringBefore('.') to it.assetId }
        pickers.toggleSelection(ids.getValue("trip"))
        pickers.toggleSelection(ids.getValue("cat2"))
        // Only cat2, from the chosen album, ends up selected; the earlier toggle of trip adds
        // nothing.
        assertEquals(setOf(ids.getValue("cat2")), pickers.getSelectedAssetIds())
    }

    private class Unused<E, R> : EntityMapper<E, R> {
        override fun convertOne(entity: E): R = throw UnsupportedOperationException()
    }
}
