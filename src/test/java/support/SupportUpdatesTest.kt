/*
 * Creates a support request and sets an update checker on a SupportController. The same request id
 * is then created again with its third argument raised from 1 to 3. The expected count of 2
 * matches the difference 3 − 1. Asking again with `true` is expected to give 0.
 */
package support

import android.app.Application
import io.selvimex.android.support.SupportController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.Request
import zendesk.support.RequestProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportUpdatesTest {

    @Test
    fun unreadRepliesAreCountedUntilTheRequestsAreLoadedAgain() = runBlocking {
        val provider = RequestProvider()
        provider.createRequest(Request("1", "Feed does not load", 1), null)
        val controller = SupportController().apply {
            // The checker is set after the first request exists and before the second, so it
            // starts from the earlier count.
            updateChecker = SupportUpdatesController(provider, MutableStateFlow(0))
        }
        // Two replies arrive on the request.
        provider.createRequest(Request("1", "Feed does not load", 3), null)

        assertEquals(2, controller.getUpdates(false))
        assertEquals(0, controller.getUpdates(true))
    }
}
