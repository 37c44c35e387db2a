/*
 * Each test launches the app for a returning user with one gallery photo and waits for the feed to
 * hold that item. It then navigates straight to the menu's destination and works its data-bound
 * views. The shared helper returns both the activity and the binding. The tests can then pop back
 * to the feed and look for the change there.
 */
package feed

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.devmenu.GarneMexBindingImpl
import app.feed4.FeedItem
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import io.selvimex.inpreview.root.waitFor
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The developer menu's changes reach the feed: its feed-numbers switch numbers the feed's cells, and a language
 * chosen in it renames the feed menu's rows. The menu stays behind its test-user gate in the program; the
 * tests open it at its route.
 */
@RunWith(RobolectricTestRunner::class)
class FeedDeveloperMenuTest {

    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    private fun host(activity: RootActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment

    /** The feed of a returning user with one photo in the gallery, then the developer menu's binding. */
    private fun developerMenu(): Pair<RootActivity, GarneMexBindingImpl> {
        returningUserWithStorage(app)
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })
        val activity = launchRootActivity()
        // Exactly one item means the feed has loaded, so popping back later lands on a filled
        // feed.
        waitFor { feedItems(activity)?.size == 1 }
        host(activity).navController.navigate(R.id.garneMexFragment)
        looper.idle()
        val screen = host(activity).childFragmentManager.primaryNavigationFragment!!.requireView()
        // getBinding reads the binding attached to the screen's root view; !! fails the test if
        // that view has none.
        return activity to DataBindingUtil.getBinding<GarneMexBindingImpl>(screen)!!
    }

    private fun feedItems(activity: RootActivity) = (host(activity).view?.findViewById<RecyclerView>(R.id.feed_list)
        ?.adapter as? FeedAdapter)?.items?.map { it as FeedItem }

    @Test
    fun theFeedNumbersSwitchNumbersTheFeedsCells() {
        val (activity, menu) = developerMenu()
        menu.fourthSwitch.performClick()
        looper.idle()
        host(activity).navController.popBackStack()
        // singleOrNull ties the check to the one photo. The condition holds only once the feed is
        // rebuilt with the switch's effect.
        waitFor { feedItems(activity)?.singleOrNull()?.debugNumberVisible == true }
    }

    @Test
    fun aLanguageChosenRenamesTheFeedMenusRows() {
        try {
            val (activity, menu) = developerMenu()
            menu.eighteenthRow.performClick()
            // The language chooser is a dialog, and its option is waited for before the click
            // because the list may fill after the dialog opens.
            waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findText("Russian") != null }
            ShadowDialog.getLatestDialog().window!!.decorView.findText("Russian")!!.performClick()
            looper.idle()
            host(activity).navController.popBackStack()
            looper.idle()
            activity.findViewById<View>(R.id.navigation_button).performClick()
            // A row title in Russian shows that the feed menu was built with the newly chosen
            // language.
            waitFor { activity.findViewById<View>(R.id.navigation_list).findText("Настройки") != null }
        } finally {
            // Resetting the default locale in finally keeps the language change from reaching
            // later tests, even when this one fails.
            Locale.setDefault(Locale.US)
        }
    }
}
