package feed

import alarms.dbAsset
import app.asset.AssetEvent
import app.asset.AssetEventType
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.post.waitFor
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import picker.PickerAdapter
import java.time.Duration

/** A tap on a stored post's feed cell shows its action dialog; its rows open the post or the save/share dialog, or hide, delete or change that photo alone. */
@RunWith(RobolectricTestRunner::class)
class FeedTapTest {

    private val app = RuntimeEnvironment.getApplication()
    private val component = (app as InpreviewApplication).component
    private val looper = shadowOf(Looper.getMainLooper())
    private var uuid = 0L

    /** Starts the program on the feed with one planned photo of the active account; its cell. */
    private fun startOnPlannedPhoto(caption: String = ""): Pair<RootActivity, View> {
        returningUserWithStorage(app)
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        uuid = photo.lastPathSegment!!.toLong()
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        // The small picker's photo takes the feed's first place and the planned photo stands second, so its dialog has every row.
        runBlocking { component.dataBase.get().getDao().upsertAll(listOf(dbAsset("ann", uuid, caption = caption).copy(assetId = uuid, position = 1))) }

        val activity = launchRootActivity()
        val cell = activity.waitFor { view ->
            view.findViewById<RecyclerView>(R.id.feed_list)?.let { list ->
                val position = (list.adapter as? FeedAdapter)?.items?.indexOfFirst { it.uuid == uuid } ?: -1
                if (position < 0) null else list.findViewHolderForAdapterPosition(position)?.itemView
            }
        }
        val form = (feedHost(activity).childFragmentManager.primaryNavigationFragment as FeedFragment).viewModel.feedState
        activity.waitFor { form.isLoading.get().takeIf { !it } }
        return activity to cell
    }

    /** Taps the planned photo's cell and then the action dialog's row holding [rowText]. */
    private fun tapCellThenRow(rowText: Int): RootActivity {
        val (activity, cell) = startOnPlannedPhoto()
        cell.performClick()
        looper.idleFor(Duration.ofMillis(500))
        val row = ShadowDialog.getLatestDialog()!!.window!!.decorView.findText(app.getString(rowText))!!
        assertTrue(row.isShown)
        // the dialog is wide enough for each row's text to stand on one line
        assertEquals(1, (row as TextView).lineCount)
        (row.parent as View).performClick()
        looper.idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun feedHost(activity: RootActivity) = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePostRowOpensThePostScreen() {
        val activity = tapCellThenRow(R.string.dialog_feed_asset_action_schedule)
        assertEquals(R.id.postFragment, feedHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun theShareRowOpensTheSaveShareDialog() {
        val activity = tapCellThenRow(R.string.share_save)
        assertEquals(R.id.saveShareDialog, feedHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun theHideRowHidesThePhotoInTheStore() {
        tapCellThenRow(R.string.dialog_feed_asset_action_hide)
        io.selvimex.inpreview.root.waitFor { runBlocking { component.dataBase.get().getDao().getAsset("ann", uuid) }?.hidden == true }
        assertTrue(runBlocking { component.dataBase.get().getDao().getAsset("ann", uuid) }!!.hidden)
    }

    @Test
    fun hideDeleteAndChangeActOnTheTappedCellAlone() {
        returningUserWithStorage(app)
        val (cat, dinner, beach) = listOf("cat", "dinner", "beach").map { name ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            })!!.lastPathSegment!!.toLong()
        }
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        val dao = component.dataBase.get().getDao()
        // Planned behind the small picker's photo, in the feed's first place: cat, dinner, beach.
        runBlocking { dao.upsertAll(listOf(cat, dinner, beach).mapIndexed { i, id -> dbAsset("ann", id).copy(assetId = id, position = i + 1) }) }
        val activity = launchRootActivity()
        // Each cell as its stored key and the photo it shows.
        fun cells() = (activity.findViewById<RecyclerView>(R.id.feed_list)?.adapter as? FeedAdapter)?.items?.map { it.uuid to it.uri.lastPathSegment!!.toLong() }
        fun stored(id: Long) = runBlocking { dao.getAsset("ann", id) }
        val first = activity.waitFor { cells()?.takeIf { it.size == 4 }?.first() }
        fun tap(uuid: Long, row: Int) {
            // A tap while the grid is being redrawn finds no position: tap again until the dialog shows.
            activity.waitFor { view ->
                if (ShadowDialog.getLatestDialog()?.isShowing == true) return@waitFor true
                val list = view.findViewById<RecyclerView>(R.id.feed_list)
                list.findViewHolderForAdapterPosition(cells()!!.indexOfFirst { it.first == uuid })?.itemView?.performClick()
                looper.idleFor(Duration.ofMillis(300))
                null
            }
            var view = ShadowDialog.getLatestDialog()!!.window!!.decorView.findText(app.getString(row))!!
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            looper.idleFor(Duration.ofMillis(500))
        }

        // The feed's first place holds the small picker's photo, cat, at its start.
        tap(dinner, R.string.dialog_feed_asset_action_hide)
        activity.waitFor { cells()?.takeIf { it == listOf(first, cat to cat, beach to beach) } }
        io.selvimex.inpreview.root.waitFor { stored(dinner)?.hidden == true }
        assertEquals(listOf(false, false), listOf(cat, beach).map { stored(it)!!.hidden })

        tap(beach, R.string.delete)
        activity.waitFor { cells()?.takeIf { it == listOf(first, cat to cat) } }
        io.selvimex.inpreview.root.waitFor { stored(beach) == null }

        // Change: the next photo picked in the strip takes the tapped cell's place.
        tap(cat, R.string.dialog_feed_asset_action_change)
        val strip = activity.findViewById<RecyclerView>(R.id.small_picker_list)
        strip.findViewHolderForAdapterPosition((strip.adapter as PickerAdapter).getItems().indexOfFirst { it.assetId == beach })!!.itemView.performClick()
        activity.waitFor { cells()?.takeIf { it == listOf(first, cat to beach) } }
        io.selvimex.inpreview.root.waitFor { stored(cat)?.url?.endsWith("/$beach") == true }
    }

    @Test
    fun aCaptionStoredByAnotherScreenReachesTheFeedCellAndStaysStored() {
        val (activity, _) = startOnPlannedPhoto()
        val dao = component.dataBase.get().getDao()
        // The start's own refresh stores the feed once more; the caption comes after it, as it would from the post screen.
        val settled = System.currentTimeMillis() + 1_000
        io.selvimex.inpreview.root.waitFor { System.currentTimeMillis() > settled }
        runBlocking {
            component.alarmRepository.get().scheduleAlarm("ann", uuid, "Sunset")
            component.assetEvents.get().emit(AssetEvent(AssetEventType.CAPTION_CHANGED))
        }
        activity.waitFor { view ->
            (view.findViewById<RecyclerView>(R.id.feed_list)?.adapter as? FeedAdapter)?.items?.firstOrNull { it.uuid == uuid && it.caption == "Sunset" }
        }
        looper.idleFor(Duration.ofMillis(500))
        assertEquals("Sunset", runBlocking { dao.getAsset("ann", uuid) }!!.caption)
    }

    @Test
    fun theSettingsScheduleBadgeSwitchTakesTheCaptionBadgeOffTheFeedCell() {
        val (activity, _) = startOnPlannedPhoto(caption = "Sunset")
        fun captionBadge(shown: Boolean) = activity.waitFor { view ->
            (view.findViewById<RecyclerView>(R.id.feed_list)?.adapter as? FeedAdapter)?.items?.firstOrNull { it.uuid == uuid && it.captionBadgeVisible == shown }
        }
        captionBadge(shown = true)
        val nav = feedHost(activity).navController
        nav.navigate(R.id.settingsFragment)
        val switch = activity.waitFor { view -> view.findViewById<android.view.ViewGroup>(R.id.fragment_settings_schedule_badge_container)?.getChildAt(0) as? android.widget.CompoundButton }
        switch.isChecked = true
        switch.isChecked = false
        nav.popBackStack()
        captionBadge(shown = false)
    }
}
