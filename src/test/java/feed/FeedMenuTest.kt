/*
 * Each test launches the root activity under Robolectric and advances the main looper after each
 * step, so navigation, the bottom sheet and background loads settle before anything is checked.
 * One test opens the menu sheet from the feed's menu button and follows its Settings row to the
 * settings destination. Another reads the feed view model's toolbar items and checks that the
 * premium row leaves after a purchase. The last seeds two support requests and waits for the
 * Support row to show the count.
 */
package feed

import app.category.CategoryItem
import app.category.ItemCategory
import com.selnodex.Selnodex
import zendesk.support.Request
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.root.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue

import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginShownFlagImpl
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.prefs.SharedPrefsStore
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.menuRow
import io.selvimex.inpreview.root.launchRootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The feed's menu button opens the menu sheet, whose Settings row opens the settings screen; a purchase takes its premium row off. */
@RunWith(RobolectricTestRunner::class)
class FeedMenuTest {

    @Test
    fun theMenuButtonOpensTheMenuWhoseSettingsRowOpensSettings() {
        val app = RuntimeEnvironment.getApplication()
        // The returning-user state is written before launch, because the launch reads it to choose
        // its first screen; the assertion below checks that this first screen is the feed.
        returningUserWithStorage(app)
        val activity = launchRootActivity()
        val looper = shadowOf(Looper.getMainLooper())
        // Advancing the main looper's clock by 100 ms runs the tasks that launch queued, so the
        // navigation controller already has its destination when it is read.
        looper.idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.feedFragment, host.navController.currentDestination?.id)

        activity.findViewById<View>(R.id.navigation_button).performClick()
        // The longer 500 ms pause lets the sheet reach STATE_EXPANDED; its behaviour is looked up
        // on the toolbar_binding view.
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById<View>(R.id.toolbar_binding)).state)
        activity.menuRow(app.getString(R.string.settings)).performClick()
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aPurchaseTakesTheGoPremiumRowOffTheMenu() {
        val app = RuntimeEnvironment.getApplication()
        stubs.services.Replacements.start()
        // Before launch, this test marks the login as shown directly in the default shared
        // preferences instead of calling returningUserWithStorage.
        LoginShownFlagImpl(SharedPrefsStore(app, PreferenceManager.getDefaultSharedPreferences(app))).markLoginShown()
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        // menu is read once here, and premiumRow checks that same object on each call; each item
        // is cast to CategoryItem, so an item of any other type throws ClassCastException.
        val menu = (host.childFragmentManager.primaryNavigationFragment as FeedFragment).viewModel.feedState.toolbarItems
        fun premiumRow() = menu.any { (it as CategoryItem).category == ItemCategory.GO_PREMIUM }
        assertTrue(premiumRow())

        // The same product id is passed to makePurchase below; the finally block clears it and
        // logs out even when the wait fails.
        Selnodex.setTestPurchase("preview.pro.1month2")
        try {
            runBlocking { (app as InpreviewApplication).component.purchasesRepository.get().makePurchase(activity, "preview.pro.1month2", "android.main.2") }
            // The purchase's effect on the menu is waited for rather than asserted at once.
            waitFor { !premiumRow() }
        } finally {
            // The stand-in keeps its purchases for the whole test run: this one is dropped again.
            Selnodex.setTestPurchase(null)
            Selnodex.logout { }
        }
    }

    @Test
    fun theSupportRowCountsTheSupportRequestsUnreadReplies() {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        // The support service answers the device's request twice; the device has not seen the replies.
        val requests = (app as InpreviewApplication).component.supportRequests.get()
        requests.createRequest(Request("1", "Feed does not load", 1), null)
        requests.createRequest(Request("1", "Feed does not load", 3), null)
        val activity = launchRootActivity()
        activity.findViewById<View>(R.id.navigation_button).performClick()
        // The count is looked for inside the row that holds the Support label: the label's parent
        // is taken as that row. If the label is missing or its parent is not a ViewGroup, row is
        // null, the condition stays false and waiting goes on.
        waitFor {
            val row = activity.findViewById<View>(R.id.navigation_list).findText(app.getString(R.string.support))?.parent as? android.view.ViewGroup
            row?.findText("2")?.visibility == View.VISIBLE
        }
    }
}
