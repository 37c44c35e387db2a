package io.selvimex.inpreview.root

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start as the launcher starts it: RootActivity on the real application, the start
 * destination that the root interactor chooses, and onboarding gone through with its Next button.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstStartShowsOnboardingWhoseLastNextOpensTheLoginChoice() {
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        assertEquals(R.id.onboardingFragment, host.navController.currentDestination?.id)

        val next = activity.getString(R.string.onboarding_next)
        repeat(4) {
            host.requireView().findText(next)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(R.id.authTypeFragment, host.navController.currentDestination?.id)
    }

}
