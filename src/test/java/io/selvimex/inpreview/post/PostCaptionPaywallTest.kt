/*
 * Signs in "ann" and stores a post for her without any purchase. It opens the post screen through
 * the router, taps the caption, and waits until the subscriptions screen becomes the navigation
 * host's primary fragment.
 */
package io.selvimex.inpreview.post

import alarms.dbAsset
import app.screen.ScreenRoute
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.subscriptionsmain.presentation.view.fragment.SubscriptionsMainFragment
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On the post screen a user without a subscription who taps the caption is shown the paywall. */
@RunWith(RobolectricTestRunner::class)
class PostCaptionPaywallTest {

    @Test
    fun captionTapWithoutSubscriptionOpensThePaywall() {
        val activity = launchRootActivity()
        val component = (activity.application as InpreviewApplication).component
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        runBlocking { component.dataBase.get().getDao().upsertAll(listOf(dbAsset("ann", 30L))) }

        activity.router.setOption(NavigateToEvent(ScreenRoute.POST, 30L))
        activity.waitFor { it.findViewById<android.view.View>(R.id.fragment_post_caption) }.performClick()

        // Any shown view is returned as a non-null answer once the subscriptions fragment is
        // primary, so waitFor's polling covers the navigation.
        activity.waitFor { view -> view.takeIf { activity.supportFragmentManager.findFragmentById(R.id.root_nav_container)!!.childFragmentManager.primaryNavigationFragment is SubscriptionsMainFragment } }
    }
}
