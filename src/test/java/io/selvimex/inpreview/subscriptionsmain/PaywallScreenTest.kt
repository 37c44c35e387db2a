/*
 * Checks the paywall reached two ways: by a NavigateToEvent sent to the activity's router, and
 * from the feed's menu through openPaywallFromMenu. The first test reads the plans from the
 * screen's adapter, presses continue, and expects the offline dialog while the subscription state
 * stays false. The second lays the screen out 900 dp tall and checks the saving labels, each
 * yearly row's layout and the trial note.
 */
package io.selvimex.inpreview.subscriptionsmain

import androidx.navigation.fragment.NavHostFragment
import app.di.BaseApplication
import app.screen.ScreenRoute
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.openPaywallFromMenu
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import subscriptions.SubscriptionsMainArgs
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.carousel.binding.SubscriptionItemBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The paywall as the router opens it: it lists the billing stand-in's plans, and buying the
 * selected plan, which the stand-in does not confirm, tells so and leaves the user unsubscribed.
 */
@RunWith(RobolectricTestRunner::class)
class PaywallScreenTest {

    @Test
    fun paywallListsTheStoresPlansAndAnUnconfirmedBuyLeavesTheUserUnsubscribed() {
        val activity = launchRootActivity()
        // waitFor runs one 50 ms step of the looper before testing its condition, so with a
        // condition of true it only lets the launch settle.
        waitFor { true }
        val args = SubscriptionsMainArgs(isTransparent = false, feedId = 0, source = "settings", canGoBack = true, feed = "android.main.2", allowDismissal = false)

        activity.router.setOption(NavigateToEvent(ScreenRoute.SUBSCRIPTIONS_MAIN, args))

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is SubscriptionsMainFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as SubscriptionsMainFragment
        // The adapter is waited on until it holds exactly three items, and only then are they
        // read.
        waitFor { screen.subscriptionsMainAdapter.getItems().size == 3 }
        assertEquals(
            listOf("preview.pro.1month2", "preview.pro.12months2", "preview.pro.12months4"),
            screen.subscriptionsMainAdapter.getItems().map { it.id }
        )
        // single also fails if no plan or more than one plan is selected.
        assertEquals("preview.pro.12months4", screen.subscriptionsMainAdapter.getItems().single { it.selected }.id)
        assertNotNull(screen.requireView().findText(screen.subscriptionsMainAdapter.getItems().first().price))

        screen.requireView().findText(activity.getString(R.string.subscriptions_main_continue))!!.performClick()
        val offline = activity.getString(R.string.the_internet_connection_appears_to_be_offline)
        // getLatestDialog is null until a dialog has been shown, and the null-checked calls keep
        // the wait going until then.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.findText(offline) != null }

        // Both the app-wide subscription state and the screen's interactor must still report no
        // premium, and navigation must stay on the paywall.
        val subscribed = (activity.application as BaseApplication).component.subscriptionState.get()
        assertFalse(subscribed.value())
        assertFalse(screen.viewModel.interactor.isPremium())
        assertEquals(R.id.subscriptionsMainFragment, host.navController.currentDestination?.id)
    }

    /**
     * From the feed's menu: the yearly plans show what they save against the monthly plan, above
     * their price a month, and a trial note shows only for a chosen plan that has a trial.
     */
    @Test
    @Config(qualifiers = "h900dp")
    fun fromTheMenuTheYearlyPlansShowTheirSavingAndOnlyATrialPlanShowsATrial() {
        val app = RuntimeEnvironment.getApplication()
        feed.returningUserWithStorage(app)
        val activity = launchRootActivity()
        waitFor { true }
        val view = activity.openPaywallFromMenu().requireView()
        // Both saving labels must be on screen before the checks below run.
        waitFor { view.findText("Save 50%")?.isShown == true && view.findText("Save 33%")?.isShown == true }
        // The yearly plan chosen at first has no trial.
        assertTrue(view.findText(app.resources.getQuantityString(R.plurals.days_free_trial, 0, 0))?.isShown != true)

        val block = view.findViewById<android.view.ViewGroup>(R.id.fragment_subscriptions_main_purchases_block)
        // The purchases block must hold exactly one RecyclerView, or single fails.
        val list = (0 until block.childCount).map { block.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        // Each yearly plan's saving stands above its price a month, not over it.
        for (position in 1..2) {
            val row = DataBindingUtil.getBinding<SubscriptionItemBinding>(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
            assertTrue(row.actionButton.height > 0 && row.actionButton.bottom <= row.priceText.top && row.priceText.isShown)
        }
        // Choosing the row at position 1 must bring up the three-day trial note.
        DataBindingUtil.getBinding<SubscriptionItemBinding>(list.findViewHolderForAdapterPosition(1)!!.itemView)!!.purchaseContainer.performClick()
        waitFor { view.findText("3 days free trial")?.isShown == true }
    }
}
