/*
 * Checks that GarneMexInteractorImpl.changeLanguage stores the chosen language code in shared
 * preferences and switches the resources' configuration locale. It also checks that
 * getDisplayLanguage2 reports the new language and that exactly one language-change event is
 * emitted. Only the theme settings and the two emitters are real. The remaining collaborators are
 * proxies that throw on any call, so the test fails if this path touches them. The default Locale
 * is restored after each test so that a locale change made by the call does not carry over into
 * other tests.
 */
package app.devmenu2

import android.app.Application
import android.content.Context
import app.device.DeviceInfo
import app.display.ThemeSettingsImpl
import app.feed.FeedOption
import flow.EventEmitter
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prompt.PromptState
import purchase.PurchaseRepository
import remoteconfig.settings.RemoteConfigRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarneMexInteractorImplTest {

    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("garne_mex_test", Context.MODE_PRIVATE)
    private val languageChanges = mutableListOf<Unit>()
    /**
     * This is captured at construction, before the test changes anything.
     */
    private val defaultLocale = Locale.getDefault()

    private val interactor = GarneMexInteractorImpl(
        object : EventEmitter<FeedOption> { override suspend fun emit(value: FeedOption) = Unit },
        object : EventEmitter<Unit> { override suspend fun emit(value: Unit) { languageChanges.add(value) } },
        ThemeSettingsImpl(prefs),
        unused(DeviceInfo::class.java), unused(PurchaseRepository::class.java), unused(PromptState::class.java),
        unused(RemoteConfigRepository::class.java)
    )

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun theChosenLanguageIsStoredAndApplied() = runBlocking {
        interactor.changeLanguage(context.resources, "ru")

        assertEquals("ru", prefs.getString("garne_mex_language", null))
        assertEquals("ru", context.resources.configuration.locales[0].language)
        // The display name is expected in the language itself.
        assertEquals("Русский", interactor.getDisplayLanguage2())
        assertEquals(1, languageChanges.size)
    }

    /**
     * Builds a java.lang.reflect.Proxy for the interface whose handler throws
     * UnsupportedOperationException naming the method. Proxy also routes toString, equals and
     * hashCode to the handler, so those calls throw as well.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            throw UnsupportedOperationException(method.name)
        } as T
}
