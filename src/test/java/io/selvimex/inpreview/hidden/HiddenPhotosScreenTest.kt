/*
 * Holds two tests of the hidden photos screen, reached through the router. The first stores two
 * hidden photos and one shown photo, checks that the screen lists only the hidden two, taps
 * "Return all", and waits for the screen to leave and for the store to hold no hidden photo. The
 * second writes a real PNG to the media store and stores it as hidden under its media id before
 * the activity starts. It then waits until the screen's image view holds a decoded bitmap. Loading
 * runs over several looper turns, so both tests poll.
 */
package io.selvimex.inpreview.hidden

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import io.selvimex.android.photofilters.views.PhotoFiltersImageView
import app.di.BaseApplication
import app.screen.ScreenRoute
import db.assets.AssetSource
import db.assets.DBAsset
import db.assets.MediaType
import feed.returningUserWithStorage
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
import org.robolectric.RuntimeEnvironment

/**
 * Hidden photos as the router opens them: the screen lists the user's hidden photos with their images, and
 * "Return all" puts every one back into the feed and closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
class HiddenPhotosScreenTest {

    @Test
    fun hiddenPhotosListsThemAndReturnAllShowsThemAgainAndCloses() {
        val activity = launchRootActivity()
        val component = (activity.application as BaseApplication).component
        // The photos are stored under the user id from the auth repository, so they belong to the
        // user the screen reads.
        val user = component.authRepository.get().getUserId()
        val dao = component.dataBase.get().getDao()
        runBlocking { dao.upsertAll(listOf(photo(user, 1, hidden = true), photo(user, 2, hidden = true), photo(user, 3, hidden = false))) }
        waitFor { true }

        activity.router.setOption(NavigateToEvent(ScreenRoute.HIDDEN_PHOTOS, Unit))

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        waitFor { host.childFragmentManager.primaryNavigationFragment is SoldaNoFragment }
        val screen = host.childFragmentManager.primaryNavigationFragment as SoldaNoFragment
        waitFor { screen.soldaNoAdapter.getItems().size == 2 }
        // The ids are sorted because the order is not what this checks; what matters is that uuid
        // 3, the shown photo, is missing.
        assertEquals(listOf(1L, 2L), screen.soldaNoAdapter.getItems().map { it.uuid }.sorted())

        screen.requireView().findText(activity.getString(R.string.hidden_photos_unhide_all))!!.performClick()

        // The screen closes once the store holds them as shown again; its list may be cleared with it before it empties.
        waitFor { host.childFragmentManager.primaryNavigationFragment !is SoldaNoFragment }
        // This check reads the store directly, so it does not depend on the screen's list.
        runBlocking { assertTrue(dao.getAssets(user).none { it.hidden }) }
    }

    @Test
    fun aHiddenPhotosImageShowsOnItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        returningUserWithStorage(app)
        val uri = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        // Real PNG bytes give the image loader something to decode, and an 8×8 image is enough.
        app.contentResolver.openOutputStream(uri)!!.use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val component = (app as BaseApplication).component
        // The media store's id is the uri's last path segment. The stored photo's assetId is set
        // to it, so the gallery scan and the hidden row refer to the same image.
        val id = uri.lastPathSegment!!.toLong()
        // The photo was hidden before this start.
        runBlocking { component.dataBase.get().getDao().upsertAll(listOf(photo(component.authRepository.get().getUserId(), id, hidden = true).copy(assetId = id))) }
        val activity = launchRootActivity()
        // The feed's gallery scan has read the photo: the small picker lists it.
        waitFor { activity.findViewById<RecyclerView>(R.id.small_picker_list)?.adapter?.itemCount == 1 }

        activity.router.setOption(NavigateToEvent(ScreenRoute.HIDDEN_PHOTOS, Unit))

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        // The as? cast keeps this null until the hidden screen is the primary fragment, so the
        // wait keeps going.
        waitFor { (host.childFragmentManager.primaryNavigationFragment as? SoldaNoFragment)?.soldaNoAdapter?.getItems()?.size == 1 }
        // A local depth-first search for the first PhotoFiltersImageView under a view.
        fun image(view: View): PhotoFiltersImageView? = view as? PhotoFiltersImageView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { image(g.getChildAt(it)) } }
        // Passes only once the image view holds a BitmapDrawable, rather than no drawable or
        // another kind.
        waitFor { image(host.childFragmentManager.primaryNavigationFragment!!.requireView())?.drawable is BitmapDrawable }
    }

    /**
     * Builds a gallery photo for the user whose position equals its uuid and whose url ends in
     * that uuid, with no adjustments and no schedule.
     */
    private fun photo(user: String, uuid: Long, hidden: Boolean) = DBAsset(
        0, uuid, uuid * 10, AssetSource.GALLERY, uuid.toInt(), 1000L, 2000L, hidden,
        "content://media/external/images/media/$uuid", 7L, "Camera", MediaType.IMAGE, user, "", 0L, null, emptyList()
    )
}
