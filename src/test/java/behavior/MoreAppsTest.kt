/*
 * Checks the more-apps view model under Robolectric. Ids are resolved into app entries that fill
 * the paywall state list, and an unknown id is dropped. Navigating with the last entry's url then
 * posts an open-url event that carries that url.
 */
package behavior

import android.app.Application
import app.moreapps.MoreAppsProvider
import app.paywall2.PaywallStateHolder
import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel
import io.selvimex.inpreview.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import target.OpenUrlTarget

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreAppsTest {

    @Test
    fun theListedAppsAreShownInOrderAndOpenTheirStorePage() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = MoreAppsViewModel(PaywallStateHolder(), BehaviorResolverImpl(MoreAppsProvider(context)))

        // Resolves three ids through the provider. The assertions below show that the unknown
        // middle id is skipped, so two entries land in the list in request order.
        viewModel.form.paywallState.addAll(viewModel.interactor.resolveBehaviors(listOf("FLTR", "UNKNOWN", "FONTS"), R.color.more_apps_golden_fizz_permanent))
        // With the unknown id gone, last() is the FONTS entry, so the expected event data is that
        // app's store url.
        val chosen = viewModel.form.paywallState.last()
        viewModel.navigate(OpenUrlTarget(), chosen.url)

        assertEquals(listOf("FLTR", "FONTS"), viewModel.form.paywallState.map { it.id })
        assertEquals(listOf(true, false), viewModel.form.paywallState.map { it.beforeAfter })
        // Both !! fail the test if no event was posted or if getContentIfNotHandled yields null.
        val event = viewModel.navigateEvent.value!!.getContentIfNotHandled()!!
        assertEquals("more_apps_url", event.target.value)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.apptwo", event.data)
    }
}
