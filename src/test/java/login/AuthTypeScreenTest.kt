/*
 * A screen test for the login choice screen that builds AuthTypeViewModel over a real
 * AuthTypeInteractorImpl, inflates fragment_auth_type and binds the view model's form and actions
 * to it. It then clicks the two choices and reads each navigation event the view model posts. The
 * interactor and the final check share one SharedPreferences file, named "prefs", so the check can
 * read back what the skip wrote.
 */
package login

import analytics.AnalyticsService
import android.app.Application
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.accountpicker.databinding.FragmentAuthTypeBindingImpl
import app.capture.CaptureControlImpl
import app.instagram2.InstagramFeedViewModel
import app.login.LoginShownFlagImpl
import app.prefs.SharedPrefsStore
import app.screen.ScreenRoute
import auth.AuthTypeInteractorImpl
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import feed.state.ObservableState
import io.PreferencesSubscriptionSettings
import io.selvimex.inpreview.R
import io.selvimex.inpreview.authtype.presentation.viewmodel.AuthTypeViewModel
import io.selvimex.inpreview.login.DataBinderMapperImpl
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.settings.RemoteConfigRepositoryImpl

// The login choice screen: its layout and binding with the view model, the interactor and the
// remote config's defaults.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthTypeScreenTest {

    /**
     * A subscription state fixed at false. mutableFlow and flow hand out the same
     * MutableStateFlow, so value() always reads that one flow, and nothing in this test writes to
     * it.
     */
    private val notSubscribed = object : ObservableState<Boolean> {
        private val state = MutableStateFlow(false)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
    }

    /**
     * Every call to any AnalyticsService method reaches this handler and returns null, so no event
     * is recorded.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, _, _ -> null } as AnalyticsService

    @Test
    fun bothLoginsAreOfferedAndGoingOnWithoutOneOpensTheFeed() {
        val context = RuntimeEnvironment.getApplication()
        // The preferences file must be the same "prefs" file that the last assertion reopens, or
        // the skip's write could not be read back.
        val prefs = SharedPrefsStore(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        // No fetch is started, so the offer of both logins comes from the remote config's
        // defaults, as the comment below says.
        val config = RemoteConfigRepositoryImpl(context, FirebaseRemoteConfig.getInstance(), PreferencesSubscriptionSettings(prefs))
        val model = AuthTypeViewModel(
            InstagramFeedViewModel(context.resources),
            AuthTypeInteractorImpl(notSubscribed, CaptureControlImpl(LoginShownFlagImpl(prefs)), config, analytics)
        )
        // The Application set by @Config carries no app theme, so the layout is inflated through
        // AppTheme to resolve its theme attributes.
        val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_auth_type, null)
        // Cast to the Impl type because mboundView2, clicked below, is reached through it.
        val binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_auth_type) as FragmentAuthTypeBindingImpl
        binding.setViewState(model.form)
        binding.setPresenter(model.actions)
        // Applies the view state and presenter at once, so the visibilities and click listeners
        // exist before the assertions; without this they would wait for a later frame.
        binding.executePendingBindings()

        // The remote config's default offers both the Instagram login and the one by user name.
        assertEquals(View.VISIBLE, binding.rootLayout.visibility)
        assertEquals(View.VISIBLE, binding.buttonsLayout.visibility)

        // getContentIfNotHandled marks the event as handled, so each read below sees only the
        // event posted by the click just before it.
        binding.buttonsLayout.performClick()
        assertEquals(ScreenRoute.NO_LOGIN_WITH_BACK, model.navigateEvent.value?.getContentIfNotHandled()?.target)

        // mboundView2 is the choice to go on without a login, which routes to ROOT_FEED.
        binding.mboundView2.performClick()
        assertEquals(ScreenRoute.ROOT_FEED, model.navigateEvent.value?.getContentIfNotHandled()?.target)
        // Going on without a login ends onboarding for the next start.
        assertFalse(CaptureControlImpl(LoginShownFlagImpl(prefs)).isIdle())
    }
}
