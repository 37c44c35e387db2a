/*
 * Stores a post captioned "Sunset" for the active account "ann" and opens the caption screen for
 * it through the router. It checks that the field shows the caption and that typed text ends up in
 * the stored post. The file also defines the FragmentActivity.waitFor extension that polls the
 * navigation host's fragments and their dialogs.
 */
package io.selvimex.inpreview.post

import alarms.dbAsset
import android.os.Looper
import android.widget.EditText
import androidx.navigation.fragment.NavHostFragment
import app.screen.ScreenRoute
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.launchRootActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The caption screen as the post screen's router opens it for a stored post: it shows the post's
 * caption, and what the user types there is stored on the post.
 */
@RunWith(RobolectricTestRunner::class)
class CaptionScreenTest {

    @Test
    fun captionScreenShowsThePostsCaptionAndStoresWhatIsTyped() {
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idle()
        val component = (activity.application as InpreviewApplication).component
        // The account is added and made active before the post is stored under it.
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        val dao = component.dataBase.get().getDao()
        runBlocking { dao.upsertAll(listOf(dbAsset("ann", 5L, caption = "Sunset"))) }

        activity.router.setOption(NavigateToEvent(ScreenRoute.CAPTION, 5L))
        // The field is taken only once it has text, so the assert does not race the loading of the
        // caption.
        val field = activity.waitFor { it.findViewById<EditText>(R.id.fragment_caption_text)?.takeIf { f -> f.text.isNotEmpty() } }
        assertEquals("Sunset", field.text.toString())

        field.setText("Sunset at the pier #travel")
        // Moves the looper's clock 300 ms forward, so work posted with a delay after typing can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Waits until the stored caption differs from "Sunset"; the next line then checks that it
        // equals the typed text exactly.
        activity.waitFor { runBlocking { dao.getAsset("ann", 5L)!!.caption }.takeIf { it != "Sunset" } }
        assertEquals("Sunset at the pier #travel", runBlocking { dao.getAsset("ann", 5L)!!.caption })
    }
}

/** Runs the main looper until the host's navigation shows something for which [find] answers. */
fun <T> androidx.fragment.app.FragmentActivity.waitFor(find: (android.view.View) -> T?): T {
    // Polls for up to ten seconds of wall time. Each turn advances the main looper 50 ms and then
    // searches every fragment of the navigation host.
    val deadline = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val host = supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        // A fragment's own view is tried first. A dialog fragment's window decor view is tried
        // when the fragment has no view or find returns null on it. The first non-null answer is
        // returned.
        host.childFragmentManager.fragments.firstNotNullOfOrNull { f -> f.view?.let(find) ?: (f as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView?.let(find) }
            ?.let { return it }
        // Past the deadline, check throws an IllegalStateException that names the current
        // destination.
        check(System.currentTimeMillis() < deadline) { "not shown in time on " + host.navController.currentDestination }
        Thread.sleep(20)
    }
}
