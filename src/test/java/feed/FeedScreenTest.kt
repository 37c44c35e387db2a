package feed

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.databinding3.ItemCardBindingImpl
import app.picker.NumberPickerAdapter
import app.picker2.ProgressViewHolder
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.root.launchRootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import picker.PickerAdapter
import kotlinx.coroutines.runBlocking

/**
 * The feed screen as a returning user sees it: once the login choice has been shown, the launcher
 * opens the feed, which lists the gallery's photos in the small picker and lists a photo taken while
 * the screen is open as well.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /** A photo saved to the gallery; the media provider tells the gallery's observers, as Android's does. */
    private fun addPhoto(name: String) = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    })?.also { app.contentResolver.notifyChange(it, null) }

    private val looper = shadowOf(Looper.getMainLooper())

    /** Starts the program as a returning user with storage granted and [photo] in the gallery; the feed screen. */
    private var photoUri: Any? = null

    private fun start(photo: String): FeedFragment {
        returningUserWithStorage(app)
        photoUri = addPhoto(photo)

        val activity = launchRootActivity()
        looper.idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)
        return host.childFragmentManager.primaryNavigationFragment as FeedFragment
    }

    /** The active account's feed as the store holds it. */
    private fun stored() = (app as InpreviewApplication).component.let { c ->
        runBlocking { c.alarmRepository.get().getAlarmsForAccount(c.authRepository.get().getUserId()) }
    }

    /** Idles the main looper until [list] shows [count] items (the loads run on other threads). */
    private fun await(list: RecyclerView, count: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (list.adapter?.itemCount != count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        assertEquals(count, list.adapter?.itemCount)
    }

    @Test
    fun theStartOpensTheFeedWhosePickerListsTheGalleryPhotos() {
        val picker = start("beach").requireView().findViewById<RecyclerView>(R.id.small_picker_list)
        await(picker, 1)
        addPhoto("dinner")
        await(picker, 2)
    }

    @Test
    fun photosChosenInTheExtendedPickerAreAddedToTheFeedAndStoredAndTheChoiceStartsAgain() {
        addPhoto("dinner")
        val view = start("beach").requireView()
        val extended = view.findViewById<RecyclerView>(R.id.extended_picker_list)
        val feed = view.findViewById<RecyclerView>(R.id.feed_list)
        val add = view.findViewById<TextView>(R.id.picker_add_button)
        await(extended, 2)
        await(feed, 1)
        val photos = (extended.adapter as NumberPickerAdapter).items.map { it.uri.toString() }
        fun choose(vararg positions: Int) = positions.forEach { extended.layoutManager!!.findViewByPosition(it)!!.performClick() }
        fun marks() = (0 until 2).map { ((extended.findViewHolderForAdapterPosition(it) as ProgressViewHolder).binding as ItemCardBindingImpl).countText.let { t -> if (t.isShown) t.text.toString() else "" } }
        choose(1, 0)
        io.selvimex.inpreview.root.waitFor { add.text == "Add (2)" && marks() == listOf("2", "1") }
        add.performClick()
        await(feed, 3)
        // The choice starts again: no marks, no count, and a new choice is added alone.
        io.selvimex.inpreview.root.waitFor { add.text == "Add" && marks() == listOf("", "") }
        choose(1)
        add.performClick()
        await(feed, 4)
        // The feed is stored after it is drawn, on another thread.
        io.selvimex.inpreview.root.waitFor { stored().size == 4 }
        // The focused photo fills the feed's first place; the chosen ones follow in the order they were chosen.
        assertEquals(listOf(photos[1], photos[0], photos[1]), stored().sortedBy { it.position }.drop(1).map { it.url })
    }

    @Test
    fun withNoPhotoChosenTheAddButtonAddsTheFocusedPhotoToTheFeedAndStoresItInFeedOrder() {
        val view = start("beach").requireView()
        val feed = view.findViewById<RecyclerView>(R.id.feed_list)
        await(view.findViewById(R.id.small_picker_list), 1)
        await(feed, 1)
        view.findViewById<View>(R.id.picker_add_button).performClick()
        await(feed, 2)
        view.findViewById<View>(R.id.picker_add_button).performClick()
        await(feed, 3)
        io.selvimex.inpreview.root.waitFor { stored().size == 3 }
        assertEquals(List(3) { photoUri.toString() }, stored().map { it.url })
        // The first cell stands at the feed's first place and each added photo takes it, moving the others on.
        assertEquals(listOf(0, 1, 2), stored().map { it.position }.sorted())
    }

    @Test
    fun aTappedSmallPickerPhotoTakesTheFeedsFocusedPlaceAndIsStored() {
        addPhoto("beach")
        val view = start("dinner").requireView()
        val picker = view.findViewById<RecyclerView>(R.id.small_picker_list)
        val feed = view.findViewById<RecyclerView>(R.id.feed_list)
        await(picker, 2)
        // The photo the strip stops on at start stands in the feed's focused (first) place; a tap on the other brings the strip to it.
        io.selvimex.inpreview.root.waitFor { (feed.adapter as FeedAdapter).items.isNotEmpty() }
        val shown = (feed.adapter as FeedAdapter).items.first().uri
        val index = (picker.adapter as PickerAdapter).getItems().indexOfFirst { it.uri != shown }
        val second = (picker.adapter as PickerAdapter).getItems()[index]
        picker.layoutManager!!.findViewByPosition(index)!!.performClick()
        io.selvimex.inpreview.root.waitFor { (feed.adapter as FeedAdapter).items.first().uri == second.uri }
        io.selvimex.inpreview.root.waitFor { stored().minByOrNull { it.position }?.url == second.uri.toString() }
        // A new photo moves the strip's photos on; a tap still takes the photo tapped.
        addPhoto("party")
        await(picker, 3)
        looper.idleFor(Duration.ofMillis(500))
        picker.layoutManager!!.findViewByPosition((picker.adapter as PickerAdapter).getItems().indexOfFirst { it.uri == shown })!!.performClick()
        io.selvimex.inpreview.root.waitFor { stored().minByOrNull { it.position }?.url == shown.toString() }
    }

    @Test
    fun pullingTheFeedDownReadsTheGalleryAgain() {
        val view = start("beach").requireView()
        val picker = view.findViewById<RecyclerView>(R.id.small_picker_list)
        await(picker, 1)
        // A photo saved while the media provider tells no observer.
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "dinner.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        val refresh = view.findViewById<SwipeRefreshLayout>(R.id.feed_refresh)
        val x = refresh.width / 2f
        fun touch(action: Int, y: Float) = refresh.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        (1..20).forEach { touch(MotionEvent.ACTION_MOVE, 10f + it * 40) }
        touch(MotionEvent.ACTION_UP, 810f)
        // Robolectric runs the spinner's settling animation without telling the spinner's view that it ended;
        // the end, where the layout calls its refresh listener, is played here.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(refresh) as View
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        await(picker, 2)
        assertEquals(false, refresh.isRefreshing)
    }
}
