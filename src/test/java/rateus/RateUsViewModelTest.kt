/*
 * Stores five sessions in a SharedPreferences file, so the prompt state exceeds its limit of 3.
 * The rate-us view model is then registered on a lifecycle moved to CREATED, and its support
 * action is invoked. The test expects that invoking the support action clears the exceeded state
 * and emits a navigation event to the support screen.
 */
package rateus

import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.observable.ObservableState
import app.prefs.SharedPrefsStore
import app.screen.ScreenRoute
import app.session.SessionStateImpl
import io.selvimex.inpreview.rateus.presentation.viewmodel.RateUsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prompt.PromptStateWrapper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateUsViewModelTest {

    @Test
    fun oncePromptedTheRatingIsNotAskedForAgainAndSupportIsOffered() {
        val context = RuntimeEnvironment.getApplication()
        val session = SessionStateImpl(SharedPrefsStore(context, context.getSharedPreferences("rate_us_test", Context.MODE_PRIVATE)))
        val promptState = PromptStateWrapper(session)
        session.setSessions(5)
        // 5 sessions against a limit of 3 gives true here.
        assertTrue(promptState.hasExceededLimit(3))

        val viewModel = RateUsViewModel(ObservableState(), RateUsInteractorImpl(promptState))
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override fun getLifecycle(): Lifecycle = registry
        }
        owner.registry.addObserver(viewModel)
        // Moving the registry to CREATED dispatches ON_CREATE to the view model, which was added
        // as an observer just before.
        owner.registry.currentState = Lifecycle.State.CREATED
        // `supportAction()` returns a function, and the second `()` calls it.
        viewModel.handler.supportAction()()

        assertFalse(promptState.hasExceededLimit(3))
        assertEquals(ScreenRoute.SUPPORT, viewModel.navigateEvent.value!!.getContentIfNotHandled()!!.target)
    }
}
