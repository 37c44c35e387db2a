/*
 * Opens the more apps screen through RootActivity's router and checks three things: navigation
 * reached it, its adapter holds exactly FLTR and FONTS in that order, and the fonts app's text is
 * in the view. Each step is followed by idling the main looper, so the navigation has run before
 * the asserts.
 */
package io.selvimex.inpreview.moreapps

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.screen.ScreenRoute
import feed.navigation.NavigateToEvent
import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** More apps as the router opens it: the MORE_APPS route lists the two apps it names. */
@RunWith(RobolectricTestRunner::class)
class MoreAppsScreenTest {

    @Test
    fun moreAppsRouteListsTheNamedApps() {
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idle()

        activity.router.setOption(NavigateToEvent(ScreenRoute.MORE_APPS, Unit))
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.moreAppsFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as MoreAppsFragment
        // The ids are read with ?. because the adapter's items are nullable.
        assertEquals(listOf("FLTR", "FONTS"), screen.moreAppsAdapter.getItems().map { it?.id })
        assertNotNull(screen.requireView().findText(activity.getString(R.string.android_sdk_more_apps_fonts)))
    }
}
