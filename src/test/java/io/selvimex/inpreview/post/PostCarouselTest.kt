package io.selvimex.inpreview.post

import alarms.dbAsset
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CarouselAdapter
import app.di.AppComponent
import app.filters3.FilterRepository
import db.assets.AssetSource
import db.assets.DBCarouselAsset
import db.assets.MediaType
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import com.selnodex.Selnodex
import feed.FeedAdapter
import feed.returningUserWithStorage
import io.selvimex.android.photofilters.views.PhotoFiltersImageView
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Date
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import picker.PickerAdapter
import post.carousel.PostCarouselAddItem
import post.carousel.PostCarouselItem

/**
 * The post screen as the feed's Schedule row opens it for a planned photo: photos picked in its
 * strip join the carousel, are reordered by drag and removed through a photo's dialog; leaving
 * keeps (Save) or discards (back) what was changed; its reminder is set, switched off and fired, and
 * the post opened from the reminder's notification shows it on.
 */
@RunWith(RobolectricTestRunner::class)
class PostCarouselTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InpreviewApplication).component
    private val dao = component.dataBase.get().getDao()
    private val looper = shadowOf(Looper.getMainLooper())

    /**
     * Three photos (60×40) in the device's photos, the first planned second in the feed of the account "ann" (whose
     * name is "ann.travels"), the other two in its carousel when [inCarousel].
     */
    private fun threePhotosTheFirstPlanned(inCarousel: Boolean = false): List<Long> {
        returningUserWithStorage(app)
        val ids = listOf(Color.RED, Color.GREEN, Color.BLUE).mapIndexed { i, color ->
            val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "photo$color.png")
                put(MediaStore.MediaColumns.DATE_ADDED, 1_700_000_000L - i) // the strip shows them newest first
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            })!!
            app.contentResolver.openOutputStream(uri)!!.use {
                Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            uri.lastPathSegment!!.toLong()
        }
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        component.usersRepository.get().rememberUser("ann", "ann.travels")
        val carousel = if (!inCarousel) emptyList() else ids.drop(1).mapIndexed { i, id ->
            DBCarouselAsset(id, id, AssetSource.GALLERY, i + 1, 1000L, 2000L, "content://media/external/images/media/$id", 7L, "Camera", MediaType.IMAGE, null)
        }
        // The small picker's photo takes the feed's first place; the planned photo stands second.
        runBlocking { dao.upsertAll(listOf(dbAsset("ann", ids[0]).copy(assetId = ids[0], position = 1, carouselAssets = carousel))) }
        return ids
    }

    /** Taps the planned photo's feed cell, then the dialog's Schedule row; the post screen's carousel. */
    private fun openPost(activity: RootActivity, uuid: Long): RecyclerView {
        // A tap while the grid is being redrawn finds no position: tap again, as a person would, until the dialog shows.
        activity.waitFor { view ->
            if (ShadowDialog.getLatestDialog()?.isShowing == true) return@waitFor true
            view.findViewById<RecyclerView>(R.id.feed_list)?.let { list ->
                val position = (list.adapter as? FeedAdapter)?.items?.indexOfFirst { it.uuid == uuid } ?: -1
                if (position >= 0) list.findViewHolderForAdapterPosition(position)?.itemView?.performClick()
            }
            looper.idleFor(Duration.ofMillis(300))
            null
        }
        tapRow(app.getString(R.string.dialog_feed_asset_action_schedule))
        return activity.waitFor { view -> view.findViewById<RecyclerView>(R.id.fragment_post_carousel)?.takeIf { photos(it).isNotEmpty() } }
    }

    private fun tapRow(text: String) {
        // The dialog opens on a later frame of the looper.
        io.selvimex.inpreview.root.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.findText(text) != null }
        var row = ShadowDialog.getLatestDialog()!!.window!!.decorView.findText(text)!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        looper.idleFor(Duration.ofMillis(500))
    }

    private fun photos(carousel: RecyclerView) =
        (carousel.adapter as CarouselAdapter).getItems().filterIsInstance<PostCarouselItem>().map { it.uri.lastPathSegment!!.toLong() }

    private fun stored(uuid: Long) = runBlocking { dao.getAsset("ann", uuid) }!!.let { post ->
        listOf(post.url) + post.carouselAssets.sortedBy { it.position }.map { it.url }
    }.map { it.substringAfterLast('/').toLong() }

    private fun destination(activity: RootActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment).navController.currentDestination?.id

    /** Adds a slot with the carousel's add cell and picks [photo] into it by tapping it in the strip. */
    private fun addAndPick(activity: RootActivity, carousel: RecyclerView, photo: Long) {
        val add = (carousel.adapter as CarouselAdapter).getItems().indexOfFirst { it is PostCarouselAddItem }
        carousel.scrollToPosition(add)
        looper.idleFor(Duration.ofMillis(100))
        val count = photos(carousel).size
        carousel.findViewHolderForAdapterPosition(add)!!.itemView.performClick()
        // the new slot joins the carousel as the pickers sheet opens
        val strip = activity.waitFor { it.findViewById<RecyclerView>(R.id.layout_small_picker_container_list)?.takeIf { photos(carousel).size > count } }
        looper.idleFor(Duration.ofMillis(1000))
        val position = (strip.adapter as PickerAdapter).getItems().indexOfFirst { it.assetId == photo }
        // a photo out of view is scrolled into it first, as a person would
        if (strip.findViewHolderForAdapterPosition(position) == null) strip.smoothScrollToPosition(position)
        activity.waitFor { strip.findViewHolderForAdapterPosition(position) }.itemView.performClick()
        activity.waitFor { photos(carousel).takeIf { it.last() == photo } }
    }

    @Test
    fun pickedPhotosJoinTheCarouselInTheirDraggedOrderAndSaveKeepsThem() {
        val ids = threePhotosTheFirstPlanned()
        // The feed's first place holds another photo, the small picker's, than the post.
        val beach = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.DATE_ADDED, 1_600_000_000L)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!.lastPathSegment!!.toLong()
        runBlocking { dao.upsertAll(listOf(dbAsset("ann", beach).copy(assetId = beach))) }
        val activity = launchRootActivity()
        var carousel = openPost(activity, ids[0])
        addAndPick(activity, carousel, ids[1])
        addAndPick(activity, carousel, ids[2])
        assertEquals(listOf(ids[0], ids[1], ids[2]), photos(carousel))

        dragSecondToFront(activity, carousel)
        activity.waitFor { stored(ids[0]).takeIf { it == listOf(ids[1], ids[0], ids[2]) } }

        // Save leaves; opening the post again shows what was stored
        carousel.rootView.findViewById<View>(R.id.fragment_post_save).performClick()
        activity.waitFor { destination(activity).takeIf { it == R.id.feedFragment } }
        carousel = openPost(activity, ids[0])
        assertEquals(listOf(ids[1], ids[0], ids[2]), photos(carousel))
    }

    @Test
    fun savingAPostInTheFeedsFirstPlaceKeepsItsNewFirstPhotoInTheCellAndTheStrip() {
        val ids = threePhotosTheFirstPlanned()
        val activity = launchRootActivity()
        // the feed's first cell shows the strip's photo
        val first = activity.waitFor { v -> (v.findViewById<RecyclerView>(R.id.feed_list)?.adapter as? FeedAdapter)?.items?.firstOrNull()?.takeIf { it.uri.lastPathSegment == ids[0].toString() } }
        var carousel = openPost(activity, first.uuid)
        addAndPick(activity, carousel, ids[1])
        dragSecondToFront(activity, carousel)
        activity.waitFor { stored(first.uuid).takeIf { it == listOf(ids[1], ids[0]) } }

        carousel.rootView.findViewById<View>(R.id.fragment_post_save).performClick()
        activity.waitFor { destination(activity).takeIf { it == R.id.feedFragment } }
        val strip = activity.findViewById<RecyclerView>(R.id.small_picker_list)
        activity.waitFor { v -> (v.findViewById<RecyclerView>(R.id.feed_list).adapter as FeedAdapter).items.first().takeIf { it.uri.lastPathSegment == ids[1].toString() } }
        activity.waitFor { androidx.recyclerview.widget.LinearSnapHelper().findSnapView(strip.layoutManager)?.let { strip.getChildAdapterPosition(it) }?.takeIf { (strip.adapter as PickerAdapter).getItems()[it].assetId == ids[1] } }
        looper.idleFor(Duration.ofMillis(1000))
        carousel = openPost(activity, first.uuid)
        assertEquals(listOf(ids[1], ids[0]), photos(carousel))
        assertEquals(listOf(ids[1], ids[0]), stored(first.uuid))
    }

    /** Drags the carousel's second photo to the front, as the carousel's touch helper reports it. */
    private fun dragSecondToFront(activity: RootActivity, carousel: RecyclerView) {
        val drag = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }
            .get(postScreen(activity).postCarouselItemTouchHelper) as ItemTouchHelper.Callback
        carousel.scrollToPosition(0)
        looper.idleFor(Duration.ofMillis(100))
        val held = carousel.findViewHolderForAdapterPosition(1)!!
        val target = carousel.findViewHolderForAdapterPosition(0)!!
        drag.onChildDraw(android.graphics.Canvas(), carousel, held, 0f, 0f, ItemTouchHelper.ACTION_STATE_DRAG, true)
        assertTrue(drag.onMove(carousel, held, target))
        drag.onMoved(carousel, held, 1, target, 0, 0, 0)
        drag.clearView(carousel, held)
    }

    @Test
    fun aCarouselPhotosDialogRemovesIt() {
        val ids = threePhotosTheFirstPlanned(inCarousel = true)
        val activity = launchRootActivity()
        val carousel = openPost(activity, ids[0])
        carousel.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        looper.idleFor(Duration.ofMillis(500))
        tapRow(app.getString(R.string.dialog_post_asset_action_remove))
        activity.waitFor { photos(carousel).takeIf { it == listOf(ids[0], ids[2]) } }
        activity.waitFor { stored(ids[0]).takeIf { it == listOf(ids[0], ids[2]) } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos are decoded as on a device
    fun theAccountLineNamesTheAccountAndTheCarouselCellsDrawThePhotos() {
        val ids = threePhotosTheFirstPlanned(inCarousel = true)
        val activity = launchRootActivity()
        val carousel = openPost(activity, ids[0])
        assertEquals("ann.travels", carousel.rootView.findViewById<TextView>(R.id.fragment_post_account).text.toString())
        activity.waitFor { (findImage(carousel.findViewHolderForAdapterPosition(0)!!.itemView)?.drawable as? BitmapDrawable)?.bitmap?.takeIf { it.getPixel(it.width / 2, it.height / 2) == Color.RED } }
    }

    @Test
    fun leavingWithChangesAsksFirstAndDiscardRestoresTheStoredPost() {
        val ids = threePhotosTheFirstPlanned()
        val activity = launchRootActivity()
        val carousel = openPost(activity, ids[0])
        addAndPick(activity, carousel, ids[1])
        activity.waitFor { stored(ids[0]).takeIf { it == listOf(ids[0], ids[1]) } }

        // the back arrow asks before leaving; Cancel stays
        carousel.rootView.findViewById<View>(R.id.fragment_post_back).performClick()
        looper.idleFor(Duration.ofMillis(500))
        tapRow(app.getString(R.string.cancel))
        assertEquals(R.id.postFragment, destination(activity))

        // the system's back asks the same; Discard leaves and restores the post as it was stored
        activity.onBackPressed()
        looper.idleFor(Duration.ofMillis(500))
        tapRow(app.getString(R.string.discard))
        activity.waitFor { destination(activity).takeIf { it == R.id.feedFragment } }
        activity.waitFor { stored(ids[0]).takeIf { it == listOf(ids[0]) } }
    }

    @Test
    fun aReminderIsSetCancelledAndFiredIntoANotificationThatOpensThePost() {
        val ids = threePhotosTheFirstPlanned()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val activity = launchRootActivity()
        Selnodex.setTestPurchase("preview.pro.1month2")
        try {
            runBlocking { component.purchasesRepository.get().makePurchase(activity, "preview.pro.1month2", "android.main.2") }
            io.selvimex.inpreview.root.waitFor { component.subscriptionState.get().value() }
            val root = openPost(activity, ids[0]).rootView
            val reminder = root.findViewById<View>(R.id.fragment_post_reminder)
            val time = System.currentTimeMillis() + 2 * 3_600_000L
            fun setReminder() {
                reminder.performClick()
                activity.waitFor { it.findViewById<SingleDateAndTimePicker>(R.id.fragment_post_date)?.takeIf { p -> p.isShown } }.setDate(Date(time))
                activity.waitFor { alarms.scheduledAlarms.singleOrNull()?.takeIf { a -> a.triggerAtTime == time } }
                assertEquals(ids[0], shadowOf(alarms.scheduledAlarms.single().operation).savedIntent.getLongExtra("alarm_uuid", -1))
                assertEquals(time, runBlocking { dao.getAsset("ann", ids[0]) }!!.timestampSchedule)
            }
            // set, then switched off: the stored time and the alarm go
            setReminder()
            reminder.performClick()
            activity.waitFor { alarms.scheduledAlarms.takeIf { it.isEmpty() } }
            activity.waitFor { runBlocking { dao.getAsset("ann", ids[0]) }!!.takeIf { it.timestampSchedule == 0L } }

            // set again and fired: the system delivers the alarm, whose notification opens the post
            setReminder()
            val filters = component.filtersRepository.get()
            // The notification's image is filtered with GPUImage, which needs OpenGL that this host lacks: it passes through.
            val noGpu = Proxy.newProxyInstance(FilterRepository::class.java.classLoader, arrayOf(FilterRepository::class.java)) { _, m, args ->
                if (m.name == "applyFilter") args[0] else m.invoke(filters, *(args ?: emptyArray()))
            } as FilterRepository
            AppComponent::class.java.getField("filtersRepository").apply { isAccessible = true }.set(component, Provider { noGpu })
            alarms.scheduledAlarms.single().operation!!.send()
            io.selvimex.inpreview.root.waitFor { notifications.allNotifications.isNotEmpty() }
            val opened = Robolectric.buildActivity(RootActivity::class.java, shadowOf(notifications.allNotifications.single().contentIntent).savedIntent).setup().get()
            val carousel = opened.waitFor { it.findViewById<RecyclerView>(R.id.fragment_post_carousel)?.takeIf { c -> photos(c).isNotEmpty() } }
            assertEquals(R.id.postFragment, destination(opened))
            assertEquals(listOf(ids[0]), photos(carousel))
            // the opened post's switch shows its stored reminder
            opened.waitFor { (it.findViewById<android.view.ViewGroup>(R.id.fragment_post_reminder).getChildAt(0) as android.widget.CompoundButton).takeIf { s -> s.isChecked } }
            // and its date picker the stored date and time
            opened.waitFor { it.findViewById<SingleDateAndTimePicker>(R.id.fragment_post_date).takeIf { p -> p.date.time == time && p.text.isNotEmpty() } }
        } finally {
            Selnodex.setTestPurchase(null)
            Selnodex.logout { }
        }
    }

    @Test
    fun withNotificationsOffTheirLineOpensTheAppsSettings() {
        val ids = threePhotosTheFirstPlanned()
        // the user has turned the app's notifications off
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).setNotificationsEnabled(false)
        val activity = launchRootActivity()
        val line = openPost(activity, ids[0]).rootView.findViewById<View>(R.id.fragment_post_notifications_off)
        activity.waitFor { line.takeIf { it.isShown } }.performClick()
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    private fun findImage(view: View): PhotoFiltersImageView? = when (view) {
        is PhotoFiltersImageView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findImage(view.getChildAt(it)) }
        else -> null
    }

    private fun postScreen(activity: RootActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment).childFragmentManager
            .primaryNavigationFragment as io.selvimex.inpreview.post.presentation.view.fragment.PostFragment
}
