/*
 * Fetches the remote configuration with no remote values set and checks the code defaults it falls
 * back to. The repository reads from a FirebaseRemoteConfig instance and keeps subscription
 * settings in a SharedPreferences file named "prefs".
 */
package remoteconfig

import android.app.Application
import android.content.Context
import app.prefs.SharedPrefsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.PreferencesSubscriptionSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import remoteconfig.model.LoginType
import remoteconfig.settings.RemoteConfigRepositoryImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteConfigRepositoryTest {

    @Test
    fun withoutRemoteValuesTheCodeDefaultsApply() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsStore(context, context.getSharedPreferences("prefs", Context.MODE_PRIVATE))
        val config = RemoteConfigRepositoryImpl(context, FirebaseRemoteConfig.getInstance(), PreferencesSubscriptionSettings(prefs))

        config.fetchConfig()

        assertEquals(LoginType.ALL, config.loginType)
        assertFalse(config.isSubscriptionsOnboardingEnabled)
        // With these defaults the review request needs 3 app launches.
        assertEquals(3L, config.getRequestReviewAppLaunchesCount())
        // The stored duration is in minutes; 180 minutes in milliseconds.
        assertEquals(10_800_000L, config.getLimitedTimeOfferDuration())
    }
}
