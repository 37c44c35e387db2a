package io.selvimex.inpreview.settings

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import io.selvimex.inpreview.settings.presentation.view.fragment.SettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The settings screen opened through the program: RootActivity as the launcher starts it, the
 * settings route on its navigation host, the screen built on the program's view-model factory.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    @Test
    fun settingsRouteShowsTheSettingsScreen() {
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment

        host.navController.navigate(R.id.settingsFragment)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        val screen = host.childFragmentManager.primaryNavigationFragment as SettingsFragment
        assertTrue(screen.requireView().findViewById<android.view.View>(R.id.fragment_settings_theme_container).isShown)
    }
}
