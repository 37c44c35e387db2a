/*
 * Integration tests for the onboarding, no-login search, Instagram login and account picker
 * interactors, built over TestClients and a real UsersRepositoryImpl. Each test gets new clients
 * from setUp. The interactors share these clients and write their login-state emissions into
 * states, so a test can check the stored accounts and the emitted states together. Collaborators
 * made by unused throw on any call, so a test also fails if its path touches them.
 */
package login

import accountpicker.AccountPickerInteractorImpl
import alarms.AlarmRepository
import analytics.AnalyticsService
import android.app.Application
import api.result.DefaultOutcome
import app.account.InstagramAccountStore
import app.accountpicker.AccountPickerItem
import app.capture.CaptureControlImpl
import app.error.PurchaseErrorCode
import app.instagram.repository.InstagramPrivateRepositoryImpl
import app.instagram3.InstagramMediaMapper
import app.login.LoginShownFlagImpl
import app.login.instagram.InstagramLoginInteractorImpl
import app.mapping3.EntityMapper
import app.users.repository.UsersRepositoryImpl
import auth.AuthTypeInteractorImpl
import cache.UserCacheImpl
import com.google.gson.Gson
import feed.state.ObservableState
import flow.FlowCollector
import io.selvimex.inpreview.R
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import model.ApiKind
import network.NetworkModule
import network.TestClients
import nologin.NoLoginInteractorImpl
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The interactors of onboarding, login and accounts, joined with the app's stores and clients
// against the photo-service and backend replacements.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAccountsTest {

    /**
     * The user id the replacements give sample.garden; the tests check this through
     * getDisplayName.
     */
    private val garden = "17841400000000101"
    /**
     * The user id for sample.bakery, used by the login and account-switch tests.
     */
    private val bakery = "17841400000000202"
    /**
     * Login states in the order they were emitted. JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private val states = mutableListOf<LoginState>()
    /**
     * Names of the logAmplitudeEvent calls; only the first argument of each call is kept.
     */
    private val events = mutableListOf<String?>()
    private lateinit var clients: TestClients
    private lateinit var users: UsersRepositoryImpl

    /**
     * A FlowCollector that appends every emitted value, keeping the order of emission.
     */
    private fun <T> recorder(into: MutableList<T>) = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            into.add(value)
        }
    }

    /**
     * Records logAmplitudeEvent names and ignores every other method; every call returns null.
     */
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AnalyticsService::class.java)) { _, method, args ->
        if (method.name == "logAmplitudeEvent") events.add(args[0] as String?)
        null
    } as AnalyticsService

    // Collaborators that these paths do not reach.
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<*>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { _, method, _ ->
            throw AssertionError("not expected: ${method.name}")
        } as T

    /**
     * A subscription state held at false; mutableFlow and flow return the same flow.
     */
    private val notSubscribed = object : ObservableState<Boolean> {
        private val state = MutableStateFlow(false)
        override fun mutableFlow() = state
        override fun flow() = state
        override fun value() = state.value
    }

    /**
     * A new object on each call, but the flag lives in clients.prefs, so every instance reads the
     * same onboarding state.
     */
    private fun onboardingStatus() = CaptureControlImpl(LoginShownFlagImpl(clients.prefs))

    /**
     * A new interactor on each call. It shares users, clients.auth and states, so two searches add
     * up to two accounts. Login states go to states, while the other two collectors write into
     * lists that are thrown away.
     */
    private fun noLogin() = NoLoginInteractorImpl(
        onboardingStatus(), unused(remoteconfig.settings.RemoteConfigRepository::class.java), users, clients.auth,
        unused(AlarmRepository::class.java), analytics, unused(purchase.PurchaseRepository::class.java),
        recorder(states), unused(ObservableState::class.java),
        recorder(mutableListOf()), recorder(mutableListOf()), notSubscribed, DefaultOutcome()
    )

    /**
     * Runs before each test, so each test starts with new clients and a new users repository.
     */
    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        clients = TestClients(context)
        val gson = Gson()
        // The base address for InstagramPrivateRepositoryImpl, read from resources;
        // searchWithoutConnectionGivesNoConnection replaces it with an address where nothing
        // listens.
        val webUrl = NetworkModule.baseUrl(context.resources, "inpreview.instagram.web.url", R.string.net_instagram_web_url)
        // The EntityMapper is an unused proxy, so the paths tested here must never map entities
        // through it.
        users = UsersRepositoryImpl(
            context.resources, gson, clients.instagramApi, InstagramMediaMapper(),
            unused(EntityMapper::class.java), clients.accounts,
            UserCacheImpl(clients.prefs, gson), DefaultOutcome(),
            InstagramPrivateRepositoryImpl(OkHttpClient(), gson, webUrl), DefaultOutcome()
        )
    }

    @Test
    fun onboardingCompletionIsStoredAndReadBack() {
        // Expected idle at the start, because each test gets fresh preferences.
        assertTrue(onboardingStatus().isIdle())
        // onSkip is the one call that can mark onboarding done; the other collaborators either
        // throw or only record events.
        AuthTypeInteractorImpl(notSubscribed, onboardingStatus(), unused(remoteconfig.settings.RemoteConfigRepository::class.java), analytics)
            .onSkip()
        // A fresh store reads the completion back from the preferences.
        val prefs = app.prefs.SharedPrefsStore(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication().getSharedPreferences("prefs", 0))
        // A new store over the same "prefs" file (mode 0 is MODE_PRIVATE) must read the completion
        // back.
        assertFalse(CaptureControlImpl(LoginShownFlagImpl(prefs)).isIdle())
    }

    @Test
    fun searchForKnownUserLogsThatUserInAndStoresThem() = runBlocking {
        // A known public name logs that user in: it becomes the active and only account, its name
        // is cached, it is marked PRIVATE_API, and exactly one NEW_LOGIN is emitted.
        val result = noLogin().searchUser("sample.garden")
        assertTrue(result.isSuccess())
        assertEquals(garden, clients.auth.getUserId())
        assertEquals(setOf(garden), clients.auth.getUserIds())
        assertEquals("sample.garden", users.getDisplayName(garden, false))
        assertEquals(ApiKind.PRIVATE_API, users.getUserType(garden))
        assertEquals(listOf(LoginState.NEW_LOGIN), states)
    }

    @Test
    fun searchForUnknownNameGivesNotFound() = runBlocking {
        val result = noLogin().searchUser("nobody.here")
        // The error code is compared by value, and the failed search must leave no account stored.
        assertEquals(PurchaseErrorCode.NO_USERS_FOUND.value, result.error.value)
        assertTrue(clients.auth.getUserIds().isEmpty())
    }

    @Test
    fun searchForPrivateUserGivesPrivateAccount() = runBlocking {
        val result = noLogin().searchUser("sample.private")
        // A private account is reported with its own error code and also stores no account.
        assertEquals(PurchaseErrorCode.PRIVATE_ACCOUNT.value, result.error.value)
        assertTrue(clients.auth.getUserIds().isEmpty())
    }

    @Test
    fun searchWithoutConnectionGivesNoConnection() = runBlocking {
        val gson = Gson()
        // Nothing listens on this port, so the request fails as it does offline.
        users = UsersRepositoryImpl(
            RuntimeEnvironment.getApplication().resources, gson, clients.instagramApi, InstagramMediaMapper(),
            unused(EntityMapper::class.java), clients.accounts, UserCacheImpl(clients.prefs, gson), DefaultOutcome(),
            InstagramPrivateRepositoryImpl(OkHttpClient(), gson, "http://127.0.0.1:9/"), DefaultOutcome()
        )
        // The failed connection must come back as NO_INTERNET_CONNECTION rather than as not found.
        val result = noLogin().searchUser("sample.garden")
        assertEquals(PurchaseErrorCode.NO_INTERNET_CONNECTION.value, result.error.value)
        assertTrue(clients.auth.getUserIds().isEmpty())
    }

    @Test
    fun loginStoresTheAccountAndMakesItActive() = runBlocking {
        // Every collaborator is real here except the remote config and alarms, which this path
        // must not call.
        val login = InstagramLoginInteractorImpl(
            recorder(states), recorder(mutableListOf()), recorder(mutableListOf()), notSubscribed,
            clients.auth, users, onboardingStatus(), unused(remoteconfig.settings.RemoteConfigRepository::class.java),
            unused(AlarmRepository::class.java), analytics
        )
        // Where the sign-in ends: the app's own link with the photo service's token and user id.
        val url = "https://app.example/auth?token=IGQ-bakery-0002&instagram_user_id=$bakery#_"
        // isAppDeepLink must accept the redirect before auth is given it.
        assertTrue(login.isAppDeepLink(url))
        assertFalse(clients.auth.isAuthenticated())
        // auth reads the token and instagram_user_id out of the link, then stores the account and
        // makes it active.
        login.auth(url)
        assertTrue(clients.auth.isAuthenticated())
        assertEquals(bakery, clients.auth.getUserId())
        assertEquals("sample.bakery", users.getDisplayName(bakery, false))
        // An account from the Instagram login is BASE, while one found by search is PRIVATE_API.
        assertEquals(ApiKind.BASE, users.getUserType(bakery))
        assertEquals(listOf(LoginState.NEW_LOGIN), states)
    }

    @Test
    fun anAccountStoredByTheOldVersionKeepsTheAppUserIdGivenLater() {
        // The keys are written as an older store laid them out: the active user id plus one app
        // user id key per Instagram user.
        clients.prefs.putString("active_instagram_user_id", garden)
        clients.prefs.putString("onelight_user_id_$garden", "7")
        // A new store finds the app user id through the active user's key.
        assertEquals("7", InstagramAccountStore(clients.prefs).getAppUserId())
        clients.accounts.setAppUserId("8")   // a later token refresh
        // After setAppUserId, a new store reads the newer value, "8", and not the "7" stored under
        // the old key.
        assertEquals("8", InstagramAccountStore(clients.prefs).getAppUserId())   // the next start
    }

    @Test
    fun switchingAccountsChangesTheActiveUser() = runBlocking {
        // Two searches store two accounts; the later one, bakery, becomes active.
        noLogin().searchUser("sample.garden")
        noLogin().searchUser("sample.bakery")
        val picker = AccountPickerInteractorImpl(
            notSubscribed, recorder(mutableListOf()), recorder(states), clients.auth,
            unused(remoteconfig.settings.RemoteConfigRepository::class.java), unused(prompt.PromptState::class.java), users,
            unused(AlarmRepository::class.java), unused(app.alarm.AlarmScheduler::class.java)
        )
        assertEquals(bakery, picker.getCurrentAccountId())
        // Switching uses an item taken from getAccounts, not a bare id.
        val gardenItem = picker.getAccounts().first { it.userId == garden }
        picker.switchAccount(gardenItem)
        assertEquals(garden, picker.getCurrentAccountId())
        // After the switch, the active account is listed first.
        assertEquals(garden, picker.getAccounts().first().userId)
    }
}
