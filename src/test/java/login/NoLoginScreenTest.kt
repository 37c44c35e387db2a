/*
 * A screen test that joins NoLoginViewModel, a real NoLoginInteractorImpl, and UsersRepositoryImpl
 * over TestClients to the fragment_no_login binding. It first searches with an empty name, then
 * with an unknown one, checking each message's visibility. One StateHolder takes the interactor's
 * login-state emissions and also serves as its login state, so the last assertion can check that a
 * failed search does not log anyone in.
 */
package login

import alarms.AlarmRepository
import analytics.AnalyticsService
import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import api.result.DefaultOutcome
import app.instagram.repository.InstagramPrivateRepositoryImpl
import app.instagram3.InstagramMediaMapper
import app.instagram3.InstagramPrivateMediaMapper
import app.login.LoginShownFlagImpl
import app.capture.CaptureControlImpl
import app.state4.ObservableState
import app.users.repository.UsersRepositoryImpl
import cache.UserCacheImpl
import com.google.gson.Gson
import feed.state.StateHolder
import io.selvimex.inpreview.R
import io.selvimex.inpreview.databinding.FragmentNoLoginBinding
import io.selvimex.inpreview.nologin.DataBinderMapperImpl
import io.selvimex.inpreview.nologin.presentation.viewmodel.NoLoginViewModel
import java.lang.reflect.Proxy
import network.NetworkModule
import network.TestClients
import nologin.NoLoginInteractorImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import watch.SharedEventSource

// The no-login screen: its layout and binding with the view model and the interactor against the
// photo-service replacement.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoLoginScreenTest {

    /**
     * Unlike the throwing proxies in LoginAccountsTest, every call here returns null, so touching
     * these collaborators does not fail the test.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> quiet(type: Class<T>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    @Test
    fun searchingWithoutANameAndThenAnUnknownNameShowsEachMessage() {
        val context = RuntimeEnvironment.getApplication()
        val clients = TestClients(context)
        val gson = Gson()
        // The base address that InstagramPrivateRepositoryImpl uses, read from resources.
        val webUrl = NetworkModule.baseUrl(context.resources, "inpreview.instagram.web.url", R.string.net_instagram_web_url)
        // Built like LoginAccountsTest's repository, except that a real
        // InstagramPrivateMediaMapper takes the mapper slot.
        val users = UsersRepositoryImpl(
            context.resources, gson, clients.instagramApi, InstagramMediaMapper(), InstagramPrivateMediaMapper(),
            clients.accounts, UserCacheImpl(clients.prefs, gson), DefaultOutcome(),
            InstagramPrivateRepositoryImpl(OkHttpClient(), gson, webUrl), DefaultOutcome()
        )
        // Starts LOGGED_OUT. It is passed twice below, once to collect emitted states and once as
        // the state the interactor reads.
        val loginState = StateHolder(login.LoginState.LOGGED_OUT)
        val model = NoLoginViewModel(
            ObservableState(),
            NoLoginInteractorImpl(
                CaptureControlImpl(LoginShownFlagImpl(clients.prefs)), quiet(remoteconfig.settings.RemoteConfigRepository::class.java),
                users, clients.auth, quiet(AlarmRepository::class.java), quiet(AnalyticsService::class.java),
                quiet(purchase.PurchaseRepository::class.java), loginState, loginState,
                SharedEventSource(), SharedEventSource(), StateHolder(false), DefaultOutcome()
            )
        )
        // Inflated through AppTheme, because the plain Application from @Config has no app theme.
        val view = LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)).inflate(R.layout.fragment_no_login, null)
        val binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.fragment_no_login) as FragmentNoLoginBinding
        binding.setForm(model.form)
        binding.setCallbacks(model.callbacks)
        // Applies the form and callbacks before the first click.
        binding.executePendingBindings()

        // No name: the screen asks for one and searches nothing.
        binding.searchView.performClick()
        // Applies the form change made by the click, so emptyNameView's visibility is up to date.
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.emptyNameView.visibility)

        // A name that the photo service does not know: the screen says so.
        binding.userNameView.setText("nobody.here")
        binding.searchView.performClick()
        // The search result arrives later. Each pass sleeps 20 ms, idles the main looper to
        // deliver the result, and applies pending bindings so notFoundView can change, for up to
        // ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (binding.notFoundView.visibility != View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            binding.executePendingBindings()
        }
        assertEquals(View.VISIBLE, binding.notFoundView.visibility)
        // Searching with a name hides the empty-name message.
        assertEquals(View.GONE, binding.emptyNameView.visibility)
        // A failed search must leave the shared state LOGGED_OUT.
        assertEquals(login.LoginState.LOGGED_OUT, loginState.value())
    }
}
