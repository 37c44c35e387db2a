package feed

import alarms.dbAsset
import app.asset.AssetEvent
import app.asset.AssetEventType
import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A tap on a stored post's feed cell shows its action dialog; its rows open the post or the save/share dialog, or hide the photo. */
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
        (row.parent as View).performClick()
        looper.idleFor(Duration.ofMillis(500))
        return activity
    }

    private fun feedHost(activity: RootActivity) = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment

    @Test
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
