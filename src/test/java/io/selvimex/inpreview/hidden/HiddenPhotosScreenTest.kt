package io.selvimex.inpreview.hidden

import androidx.navigation.fragment.NavHostFragment
import app.di.BaseApplication
import app.screen.ScreenRoute
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.MediaType
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.R
import io.selvimex.inpreview.hidden.presentation.view.fragment.SoldaNoFragment
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Hidden photos as the router opens them: the screen lists the user's hidden photos, and
 * "Return all" puts every one back into the feed and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HiddenPhotosScreenTest {

    @Test
    fun hiddenPhotosListsThemAndReturnAllShowsThemAgainAndCloses() {
        val activity = launchRootActivity()
        val component = (activity.application as BaseApplication).component
        val user = component.authRepository.get().getUserId()
        val dao = component.dataBase.get().getDao()
        runBlocking { dao.upsertAll(listOf(photo(user, 1, hidden = true), photo(user, 2, hidden = true), photo(user, 3, hidden = false))) }
        waitFor { true }

        activity.router.setOption(NavigateToEvent(ScreenRoute.HIDDEN_PHOTOS, Unit))

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is SoldaNoFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as SoldaNoFragment
        waitFor { screen.soldaNoAdapter.getItems().size == 2 }
        assertEquals(listOf(1L, 2L), screen.soldaNoAdapter.getItems().map { it.uuid }.sorted())

        screen.requireView().findText(activity.getString(R.string.hidden_photos_unhide_all))!!.performClick()

        // The screen closes once the store holds them as shown again; its list may be cleared with it before it empties.
        waitFor { host.childFragmentManager.primaryNavigationFragment !is SoldaNoFragment }
        runBlocking { assertTrue(dao.getAssets(user).none { it.hidden }) }
    }

    private fun photo(user: String, uuid: Long, hidden: Boolean) = DBAsset(
        0, uuid, uuid * 10, AssetSource.GALLERY, uuid.toInt(), 1000L, 2000L, hidden,
        "content://media/external/images/media/$uuid", 7L, "Camera", MediaType.IMAGE, user, "", 0L, null, emptyList()
    )
}
