/*
 * Drives the real app from launch with a paused main looper: each click is followed by idle() so
 * that fragment transactions and navigation run. The test taps next through onboarding, picks the
 * no-login choice and searches a name the replacements do not know. Because the search result
 * arrives later, the test polls until the not-found message shows or ten seconds pass.
 */
package login

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.nologin.presentation.view.fragment.NoLoginFragment
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The no-login search reached as a user reaches it: the launcher starts RootActivity, onboarding is
 * gone through, the login choice opens the search by user name, and an unknown name is searched.
 */
@RunWith(RobolectricTestRunner::class)
class NoLoginFromStartTest {

    @Test
    fun anUnknownNameSearchedFromTheLoginChoiceIsReportedNotFound() {
        // The service replacements are started before the activity launches.
        stubs.services.Replacements.start()
        val activity = launchRootActivity()
        // Robolectric's main looper is paused, so queued work runs only on idle().
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        // Next is tapped four times to leave onboarding.
        repeat(4) {
            host.requireView().findText(activity.getString(R.string.onboarding_next))!!.performClick()
            looper.idle()
        }
        (host.requireView().findText(activity.getString(R.string.auth_type_no_login))!!.parent as View).performClick()
        looper.idle()
        assertEquals(R.id.noLoginFragment, host.navController.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as NoLoginFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<io.selvimex.inpreview.databinding.FragmentNoLoginBinding>(screen.requireView())!!
        binding.userNameView.setText("nobody.here")
        binding.searchView.performClick()
        // Polls for up to ten seconds; each pass sleeps 20 ms and then idles the looper so a
        // result posted to the main thread reaches the view.
        val end = System.currentTimeMillis() + 10_000
        while (binding.notFoundView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idle()
        }
        assertEquals(View.VISIBLE, binding.notFoundView.visibility)
    }

}
