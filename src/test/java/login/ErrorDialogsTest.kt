/*
 * A screen test that binds each error dialog's layout to its view model's actions and clicks one
 * button. The API error's login button must post INSTAGRAM_LOGIN with a (false, true) pair. The
 * photo-service error's close button must post two BACK routes in a row, so the routes are
 * captured by an observer instead of being read afterwards.
 */
package login

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.screen.ScreenRoute
import databinding.DialogApiErrorBinding
import errorbinding.ClickActions
import errorform.ApiErrorForm
import io.selvimex.inpreview.R
import io.selvimex.inpreview.apierror.presentation.viewmodel.ApiErrorViewModel
import io.selvimex.inpreview.instagramerror.presentation.viewmodel.InstagramErrorViewModel
import io.selvimex.inpreview.login.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The API error and photo-service error dialogs: their layouts and bindings with their view models.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogsTest {

    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun apiErrorOffersTheInstagramLoginAndTheErrorDialogClosesTwoScreens() {
        // instagramFlag is set before the click, and the expected route is INSTAGRAM_LOGIN.
        val apiError = ApiErrorViewModel(ApiErrorForm()).apply { instagramFlag = true }
        val view = inflater.inflate(R.layout.dialog_api_error, null)
        val binding = DataBinderMapperImpl().getDataBinder(null, view, R.layout.dialog_api_error) as DialogApiErrorBinding
        binding.setViewModel(apiError.actions)
        binding.executePendingBindings()
        binding.loginView.performClick()
        // Reads the event and marks it as handled; target is the route and data is its argument.
        val login = apiError.navigateEvent.value?.getContentIfNotHandled()
        assertEquals(ScreenRoute.INSTAGRAM_LOGIN, login?.target)
        assertEquals(Pair(false, true), login?.data)

        val instagramError = InstagramErrorViewModel(app.binding2.AppDataBinderMapper())
        val errorView = inflater.inflate(R.layout.dialog_instagram_error, null)
        // ClickActions is the binding type that provides setActions and closeView.
        val errorBinding = DataBinderMapperImpl().getDataBinder(null, errorView, R.layout.dialog_instagram_error) as ClickActions
        errorBinding.setActions(instagramError.actions)
        errorBinding.executePendingBindings()
        val routes = mutableListOf<Any?>()
        // A LiveData value keeps only its last event, so two BACK events posted by one click would
        // leave one to read; observeForever records each dispatch as it happens.
        instagramError.navigateEvent.observeForever { routes.add(it.getContentIfNotHandled()?.target) }
        errorBinding.closeView.performClick()
        // One click closes two screens: the dialog and the screen under it.
        assertEquals(listOf(ScreenRoute.BACK, ScreenRoute.BACK), routes)
    }
}
