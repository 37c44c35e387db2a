/*
 * Drives the settings screen through RootActivity the way a user reaches it: openSettings presses
 * the feed's menu button and the menu's Settings row, checks the navigation destination and
 * returns the screen's data binding, and leave presses its app icon to go back. After each change
 * the test reopens the screen and reads a new binding, so a passing check shows the value was kept
 * beyond the old view. Both tests call returningUserWithStorage before launching, so what it sets
 * up is in place when the activity starts.
 */
package io.selvimex.inpreview.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.navigation.fragment.NavHostFragment
import app.category.actions.FragmentSettingsBindingImpl
import androidx.databinding.DataBindingUtil
import feed.returningUserWithStorage
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.menuRow
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The settings screen as a user opens it: the feed's menu button, then the menu's Settings row;
 * it is left by its back button and opened again the same way.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Fixed 500 ms idles, not waitFor, give the menu and then the navigation time to run. The
     * binding is taken from the navigation host's primary fragment, and either !! fails the test
     * if no fragment or no binding is found.
     */
    private fun openSettings(activity: RootActivity): FragmentSettingsBindingImpl {
        val looper = shadowOf(Looper.getMainLooper())
        activity.findViewById<View>(R.id.navigation_button).performClick()
        looper.idleFor(Duration.ofMillis(500))
        activity.menuRow(app.getString(R.string.settings)).performClick()
        looper.idleFor(Duration.ofMillis(500))
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.settingsFragment, host.navController.currentDestination?.id)
        return DataBindingUtil.getBinding(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
    }

    private fun leave(settings: FragmentSettingsBindingImpl) {
        settings.appIcon.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * The control is the first child of the given container, cast to CompoundButton, so the test
     * fails with a cast error if that container's first child is anything else.
     */
    private fun FragmentSettingsBindingImpl.switch(container: Int) = root.findViewById<ViewGroup>(container).getChildAt(0) as CompoundButton

    /** The Light and Dark tiles' checks and the dark-mode switch, as shown. */
    private fun FragmentSettingsBindingImpl.theme() =
        listOf(scheduleCheckBox.isChecked, themeCheckBox.isChecked, switch(R.id.fragment_settings_live_grid_container).isChecked)

    @Test
    fun theRowsAreLabelledAndTheThemeTilesAndSwitchChooseTheThemeWithoutTouchingTheBadges() {
        returningUserWithStorage(app)
        val activity = launchRootActivity()
        // Runs the looper for 100 ms so the started activity settles before the menu button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var settings = openSettings(activity)
        for (label in listOf(R.string.settings_restore, R.string.settings_privacy, R.string.settings_terms, R.string.settings_support,
                R.string.settings_instagram_badge, R.string.settings_schedule_badge, R.string.settings_light_theme, R.string.settings_dark_theme,
                R.string.settings_dark_mode)) {
            assertNotNull(app.getString(label), settings.root.findText(app.getString(label)))
        }
        assertEquals("1.0 (1)", settings.titleLabel.text.toString())
        // At first the Light tile is checked, and the Dark tile and the dark-mode switch are not.
        assertEquals(listOf(true, false, false), settings.theme())

        // Each choice shows at once and again on re-opening.
        settings.darkThemeRow.performClick()
        // Choosing Dark checks its tile and turns the switch on together. waitFor is used because
        // the views may change only after the looper runs.
        waitFor { settings.theme() == listOf(false, true, true) }
        leave(settings)
        settings = openSettings(activity)
        assertEquals(listOf(false, true, true), settings.theme())
        // The two badge switches are still on after a theme change.
        assertEquals(listOf(true, true), listOf(settings.scheduleSwitch.isChecked, settings.themeSwitch.isChecked))

        // Turning the switch off goes back to the Light state, so the switch and the tiles stay in
        // step whichever one is used.
        settings.switch(R.id.fragment_settings_live_grid_container).performClick()
        waitFor { settings.theme() == listOf(true, false, false) }
        leave(settings)
        settings = openSettings(activity)
        assertEquals(listOf(true, false, false), settings.theme())

        settings.switch(R.id.fragment_settings_live_grid_container).performClick()
        waitFor { settings.theme() == listOf(false, true, true) }
        // The Light tile also undoes a dark state set by the switch, not only one set by the Dark
        // tile.
        settings.lightThemeRow.performClick()
        waitFor { settings.theme() == listOf(true, false, false) }
        leave(settings)
        settings = openSettings(activity)
        assertEquals(listOf(true, false, false), settings.theme())
    }

    @Test
    fun eachBadgeSwitchShowsWhatItStored() {
        returningUserWithStorage(app)
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        var settings = openSettings(activity)
        val instagram = R.id.fragment_settings_instagram_badge_container
        val schedule = R.id.fragment_settings_schedule_badge_container
        // Both badges are shown until a switch turns one off.
        assertEquals(listOf(true, true), listOf(settings.switch(instagram).isChecked, settings.switch(schedule).isChecked))

        // The 100 ms idle lets the click take effect before leaving. Only the Instagram badge is
        // turned off, so the reopened screen must show false for it and true for schedule.
        settings.switch(instagram).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        leave(settings)
        settings = openSettings(activity)
        assertEquals(listOf(false, true), listOf(settings.switch(instagram).isChecked, settings.switch(schedule).isChecked))
    }
}
