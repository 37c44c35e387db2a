/*
 * Runs PostInteractorImpl against real storage for the post being edited. That storage is an
 * in-memory asset database, a draft state whose updatedAt is set to the post's uuid, a post cache
 * holding carousel items, the real alarm scheduler on Robolectric's AlarmManager, and a MediaStore
 * gallery. Every collaborator these paths should leave alone is a proxy that throws on any call.
 * The tests cover setting and cancelling a scheduled reminder, storing carousel edits on the post,
 * and saving shared photos as new gallery images while videos pass through. Emitted events are
 * kept only as their types.
 */
package app.post.interactor

import alarms.SignedInUsers
import alarms.assetsRepository
import alarms.dbAsset
import alarms.inMemoryDataBase
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import app.alarm.AlarmSchedulerImpl
import app.asset.AssetAdjustments
import app.asset.AssetEvent
import app.asset.AssetEventType
import app.asset.CarouselAsset
import app.asset.MediaType
import app.asset.Source
import app.post.cache.PostCacheRepositoryImpl
import app.postdraft.PostDraftStateImpl
import flow.EventEmitter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pickers.PickersStateRepositoryImpl
import postcache.PostCacheStoreImpl
import poststate.PostStateStoreImpl
import java.lang.reflect.Proxy
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.cache.InMemoryAssetStore
import app.filters3.FilterRepository
import app.post.PelraTecAdjustments
import gallery.MediaStoreGalleryRepository
import post.carousel.PostCarouselItem

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostInteractorImplTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    private val db = inMemoryDataBase(context)
    private val repository = assetsRepository(db)
    private val draft = PostDraftStateImpl(context.resources, PostStateStoreImpl())
    private val cache = PostCacheRepositoryImpl(PostCacheStoreImpl())
    private val events = mutableListOf<AssetEventType>()

    /** A collaborator of another area that these paths never call. */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /**
     * The gallery's second constructor argument is a throwing proxy, so saving images must not
     * touch it.
     */
    private val gallery = MediaStoreGalleryRepository(context, notCalled(), InMemoryAssetStore())

    /** The filters area renders with GPUImage; here the photo passes through unchanged. */
    private val noFilters = object : FilterRepository by notCalled() {
        // Only applyFilter is overridden; every other FilterRepository member is delegated to a
        // proxy that throws.
        override fun applyFilter(original: Bitmap, filter: Bitmap?, intensity: Float?, brightness: Float?, contrast: Float?,
            saturation: Float?, exposure: Float?, highlights: Float?, shadows: Float?, temperature: Float?) = original
    }

    /**
     * The constructor is positional, and each notCalled() is inferred as the parameter type at its
     * position. The real parts are the repository, draft, signed-in user, alarm scheduler,
     * gallery, filters, pickers state and post cache.
     */
    private val interactor = PostInteractorImpl(
        repository, draft, notCalled(), notCalled(), notCalled(), notCalled(), notCalled(),
        SignedInUsers("ann", setOf("ann")), AlarmSchedulerImpl(context, alarmManager), notCalled(), notCalled(),
        notCalled(), notCalled(), gallery, noFilters, PickersStateRepositoryImpl(), cache,
        notCalled(), notCalled(), notCalled(), notCalled(), notCalled(), notCalled(), notCalled(), notCalled(),
        object : EventEmitter<AssetEvent> { override suspend fun emit(value: AssetEvent) { events.add(value.type) } },
        notCalled(),
    )

    @After
    fun close() = db.close()

    /**
     * Builds a gallery-image carousel item whose second id is id + 100, whose uri and LUT id
     * contain the id, and whose position is the one given.
     */
    private fun item(id: Long, position: Int) = CarouselAsset(id, id + 100, Source.GALLERY, position, 1L, 2L,
        "content://media/external/images/media/$id", 7L, "Camera", MediaType.IMAGE, AssetAdjustments(lutId = "lut$id"))

    @Test
    fun reminderAtTheChosenTimeSetsTheAlarmAndTurningItOffCancelsIt() = runBlocking {
        db.getDao().upsertAll(listOf(dbAsset("ann", 500L)))
        draft.updatedAt = 500L
        // The time is two hours ahead, so the scheduler cannot treat it as past.
        val time = System.currentTimeMillis() + 2 * 3_600_000L

        interactor.setLastSyncTime(time)         // the time picked on the post screen
        interactor.finishUpload()                 // EnableScheduleJob
        interactor.resumeQueue()                  // SetupScheduleAlarmCoroutine
        assertEquals(time, db.getDao().getAsset("ann", 500L)!!.timestampSchedule)
        // The next alarm fires at exactly the chosen time, and its PendingIntent carries the post
        // uuid as the alarm_uuid extra; the -1 default would show up if the extra were missing.
        val alarm = shadowOf(alarmManager).nextScheduledAlarm!!
        assertEquals(time, alarm.triggerAtTime)
        assertEquals(500L, shadowOf(alarm.operation).savedIntent.getLongExtra("alarm_uuid", -1))

        interactor.clearDrafts()                  // DisableScheduleJob
        interactor.pauseQueue()                   // CancelScheduleAlarmJob
        // Turning the reminder off stores 0 as the schedule time and leaves no pending alarm.
        assertEquals(0L, db.getDao().getAsset("ann", 500L)!!.timestampSchedule)
        assertNull(shadowOf(alarmManager).nextScheduledAlarm)
        // Across the four calls, exactly two events are emitted, both SCHEDULE_TIMESTAMP_CHANGED.
        assertEquals(listOf(AssetEventType.SCHEDULE_TIMESTAMP_CHANGED, AssetEventType.SCHEDULE_TIMESTAMP_CHANGED), events)
    }

    @Test
    fun reorderedRemovedAndAddedCarouselItemsAreStoredOnThePost() = runBlocking {
        db.getDao().upsertAll(listOf(dbAsset("ann", 500L)))
        draft.updatedAt = 500L
        assertEquals(true, interactor.hasPendingPosts())   // a post with no photos left: its back press asks first
        // The cache now holds items 1, 2 and 3 at positions 0, 1 and 2.
        cache.saveAssets(listOf(item(1, 0), item(2, 1), item(3, 2)))

        interactor.updateProgress(2, 0)            // drag the third item to the front
        interactor.deletePostById(1)               // remove the item now second
        interactor.savePostDraft(item(4, 2))       // add one at the end
        assertEquals(true, interactor.hasPendingPosts())
        interactor.refreshSchedule()

        // Trace: 1, 2, 3 becomes 3, 1, 2 after the drag, then 3, 2 after the removal, then 3, 2, 4
        // after the addition. The front item 3 becomes the stored post's id, and 2 and 4 remain as
        // carousel assets at positions 1 and 2.
        val stored = repository.findAlarm("ann", 500L)!!
        assertEquals(3L, stored.id)
        assertEquals(listOf(2L, 4L), stored.carouselAssets.sortedBy { it.position }.map { it.id })
        assertEquals(listOf(1, 2), stored.carouselAssets.map { it.position }.sorted())
        // Only the last recorded event is checked, and it must be CHANGED.
        assertEquals(AssetEventType.CHANGED, events.last())
    }

    @Test
    fun sharingAPostSavesItsPhotosToTheDevicesPhotos() = runBlocking {
        // A real 6×4 image is saved to MediaStore first, so the interactor has a readable content
        // uri.
        val photo = Uri.parse(gallery.saveImage(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), displayName = "source", mimeType = "png")!!)
        val video = Uri.parse("content://media/external/video/media/77")
        // In this helper the id doubles as the second id and the position, and the third boolean
        // marks a video.
        fun carouselItem(id: Long, uri: Uri, video: Boolean) = PostCarouselItem(id, id, uri, id.toInt(), PelraTecAdjustments(), false, false, video, false)

        // attachMediaUris returns one uri per item, in input order.
        val uris = interactor.attachMediaUris(listOf(carouselItem(1, photo, false), carouselItem(2, video, true)))

        assertEquals(2, uris.size)
        assertEquals(video, uris[1])                      // a video is shared as it is
        // The photo's uri points to a new entry whose content decodes to the same 6×4 size.
        val saved = context.contentResolver.openInputStream(uris[0])!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(6 to 4, saved.width to saved.height)
        // The new entry is named .jpg even though the source was saved as png, and it sits under
        // Pictures/Inpreview.
        context.contentResolver.query(uris[0], arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(true, it.getString(0).endsWith(".jpg"))
            assertEquals(true, it.getString(1).startsWith("Pictures/Inpreview"))
        }
    }
}
