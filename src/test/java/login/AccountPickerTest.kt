package login

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import app.listbinding.DialogItemBinding
import app.screen.ScreenRoute
import feed.returningUserWithStorage
import io.selvimex.inpreview.R
import io.selvimex.inpreview.accountpicker.presentation.view.dialog.AccountPickerDialog
import io.selvimex.inpreview.databinding.DialogAccountPickerBinding
import io.selvimex.inpreview.databinding.FragmentNoLoginBinding
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The account picker as the router opens it over the feed (no screen routes there): after two users
 * are searched on the no-login screen that its add row routes to, it names both accounts and marks
 * the active one; a long press logs that account out and closes it, and the other becomes the active one.
 */
@RunWith(RobolectricTestRunner::class)
class AccountPickerTest {

    @Test
    fun thePickerNamesBothAccountsMarksTheActiveOneAndALongPressLogsItOut() {
        returningUserWithStorage(RuntimeEnvironment.getApplication())
        val host = launchRootActivity().supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is FeedFragment }
        val feed = host.childFragmentManager.primaryNavigationFragment as FeedFragment
        for (name in listOf("sample.garden", "sample.bakery")) {
            feed.viewModel.navigate(ScreenRoute.NO_LOGIN_WITH_BACK, Pair(true, false))
            waitFor { host.navController.currentDestination?.id == R.id.noLoginFragment }
            val search = DataBindingUtil.getBinding<FragmentNoLoginBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
            search.userNameView.setText(name)
            search.searchView.performClick()
            waitFor { host.navController.currentDestination?.id == R.id.feedFragment }
        }
        fun pickerList() = DataBindingUtil.getBinding<DialogAccountPickerBinding>(
            host.childFragmentManager.fragments.filterIsInstance<AccountPickerDialog>().single().requireView())!!.listView
        /** Opens the picker through the router; each account row's name and whether it shows the active dot. */
        fun openPickerRows(): List<Pair<String, Boolean>> {
            feed.viewModel.navigate(ScreenRoute.ACCOUNT_PICKER, Unit)
            waitFor { host.navController.currentDestination?.id == R.id.accountPickerDialog }
            val list = pickerList()
            fun bindings() = (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
            waitFor { list.childCount > 0 && !list.hasPendingAdapterUpdates() && bindings().none { it.hasPendingBindings() } }
            return bindings().filterIsInstance<DialogItemBinding>().map { it.nameView.text.toString() to (it.activeView.visibility == View.VISIBLE) }
        }
        assertEquals(listOf("sample.bakery" to true, "sample.garden" to false), openPickerRows())

        pickerList().getChildAt(0).performLongClick()
        waitFor { host.navController.currentDestination?.id == R.id.feedFragment }
        assertEquals(listOf("sample.garden" to true), openPickerRows())
    }
}
