package feed

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginShownFlagImpl
import app.prefs.SharedPrefsStore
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
    })?.let { app.contentResolver.notifyChange(it, null) }

    @Test
    fun theStartOpensTheFeedWhosePickerListsTheGalleryPhotos() {
        stubs.services.Replacements.start()
        LoginShownFlagImpl(SharedPrefsStore(app, PreferenceManager.getDefaultSharedPreferences(app))).markLoginShown()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        addPhoto("beach")

        val activity = launchRootActivity()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        val picker = screen.requireView().findViewById<RecyclerView>(R.id.small_picker_list)
        fun awaitPhotos(count: Int) {
            val end = System.currentTimeMillis() + 10_000
            while (picker.adapter?.itemCount != count && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                looper.idleFor(Duration.ofMillis(100))
            }
            assertEquals(count, picker.adapter?.itemCount)
        }
        awaitPhotos(1)
        addPhoto("dinner")
        awaitPhotos(2)
    }
}
