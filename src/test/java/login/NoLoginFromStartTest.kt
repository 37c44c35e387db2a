package login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import io.selvimex.inpreview.R
import io.selvimex.inpreview.nologin.presentation.view.fragment.NoLoginFragment
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
        stubs.services.Replacements.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("io.selvimex.inpreview", RootActivity::class.java.name)
        val activity = Robolectric.buildActivity(RootActivity::class.java, launch).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        repeat(4) {
            findText(host.requireView(), activity.getString(R.string.onboarding_next))!!.performClick()
            looper.idle()
        }
        (findText(host.requireView(), activity.getString(R.string.auth_type_no_login))!!.parent as View).performClick()
        looper.idle()
        assertEquals(R.id.noLoginFragment, host.navController.currentDestination?.id)

        val screen = host.childFragmentManager.primaryNavigationFragment as NoLoginFragment
        val binding = androidx.databinding.DataBindingUtil.getBinding<io.selvimex.inpreview.databinding.FragmentNoLoginBinding>(screen.requireView())!!
        binding.userNameView.setText("nobody.here")
        binding.searchView.performClick()
        val end = System.currentTimeMillis() + 10_000
        while (binding.notFoundView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            looper.idle()
        }
        assertEquals(View.VISIBLE, binding.notFoundView.visibility)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}
