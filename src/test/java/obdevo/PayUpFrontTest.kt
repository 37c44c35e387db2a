package obdevo

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.di.BaseApplication
import feed.returningUserWithStorage
import io.selvimex.inpreview.R
import io.selvimex.inpreview.obdevo.presentation.view.fragment.ObdeVoFragment
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.openPaywallFromMenu
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * Closing the paywall that the feed's menu opens offers the pay-up-front product that the paywall's
 * payload names, with its introductory price; buying it, which the billing stand-in does not
 * confirm, leaves the user unsubscribed; system back from it returns to the feed, not the paywall.
 */
@RunWith(RobolectricTestRunner::class)
class PayUpFrontTest {

    @Test
    fun closingThePaywallOffersPayUpFrontWhosePurchaseStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        // The offer's button pulses without end: frames come as the looper's time is stepped.
        ShadowChoreographer.setPaused(true)
        val activity = launchRootActivity()
        waitFor { true }
        activity.openPaywallFromMenu()
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        fun screen() = host.childFragmentManager.primaryNavigationFragment

        val close = ArrayList<View>()
        screen()!!.requireView().findViewsWithText(close, app.getString(R.string.close), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        close.single().performClick()
        waitFor { screen() is ObdeVoFragment && screen()!!.view?.findText("$0.99") != null }
        val view = screen()!!.requireView()
        assertNotNull(view.findText("Get 1 week"))
        assertNotNull(view.findText("1 week for $0.99, then $3.99 per month"))

        view.findText(app.getString(R.string.pay_up_front_continue))!!.performClick()
        val offline = app.getString(R.string.the_internet_connection_appears_to_be_offline)
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(offline) != null }
        assertFalse((app as BaseApplication).component.subscriptionState.get().value())
        assertTrue(screen() is ObdeVoFragment)

        // The offer took the paywall's place: system back leaves both, for the feed.
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { host.navController.currentDestination?.id == R.id.feedFragment }
        assertTrue(runCatching { host.navController.getBackStackEntry(R.id.subscriptionsMainFragment) }.isFailure)
    }
}
