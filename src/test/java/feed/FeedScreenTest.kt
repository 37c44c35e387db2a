package feed

import android.Manifest
import android.content.ContentValues
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.MediaStore
import androidx.navigation.fragment.NavHostFragment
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
 * opens the feed, which scans the gallery and lists its photos in the small picker.
 */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {

    @Test
    fun theStartOpensTheFeedWhosePickerListsTheGalleryPhotos() {
        stubs.services.Replacements.start()
        val app = RuntimeEnvironment.getApplication()
        LoginShownFlagImpl(SharedPrefsStore(app, PreferenceManager.getDefaultSharedPreferences(app))).markLoginShown()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        listOf("beach", "dinner").forEach { name ->
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            })
        }

        val activity = launchRootActivity()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        val picker = screen.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.small_picker_list)
        val end = System.currentTimeMillis() + 10_000
        while (picker.adapter?.itemCount != 2 && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idleFor(Duration.ofMillis(100))
        }
        assertEquals(2, picker.adapter?.itemCount)
    }
}
