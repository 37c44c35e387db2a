/*
 * Drives the feed menu's collage row through the whole app under Robolectric. It checks three
 * effects: a second image appears in MediaStore, the filter repository is asked to draw once, and
 * the feed form ends enabled and unselected. The repository is swapped in the app component for a
 * reflection proxy before the activity is launched. Screens that resolve it afterwards get the
 * pass-through version and record each tile.
 */
package feed

import alarms.dbAsset
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.filters3.FilterRepository
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.feed.presentation.view.fragment.FeedFragment
import io.selvimex.inpreview.post.waitFor
import io.selvimex.inpreview.root.findText
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.waitFor
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The menu's collage row saves the feed's photos as one new image in the device's photos. */
@RunWith(RobolectricTestRunner::class)
class FeedCollageTest {

    @Test
    fun theCollageRowSavesTheFeedAsOneNewImage() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as InpreviewApplication).component
        returningUserWithStorage(app)
        // The filters render with GPUImage, which needs OpenGL that this host lacks: a tile passes through unchanged.
        val filters = component.filtersRepository.get()
        val drawn = mutableListOf<Any>()
        // applyFilter returns its first argument and records it; every other call goes to the real
        // repository. args is null for calls without arguments, hence the empty array.
        val noGl = Proxy.newProxyInstance(FilterRepository::class.java.classLoader, arrayOf(FilterRepository::class.java)) { _, m, args ->
            if (m.name == "applyFilter") args[0].also { drawn.add(it) } else m.invoke(filters, *(args ?: emptyArray()))
        } as FilterRepository
        // The provider field is replaced by reflection before launchRootActivity, so lookups made
        // by the feed afterwards get the proxy.
        AppComponent::class.java.getField("filtersRepository").apply { isAccessible = true }.set(component, Provider { noGl })
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "beach.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        // Writes an 8×8 blue PNG into the new row so the photo has real pixels to read.
        app.contentResolver.openOutputStream(photo)!!.use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // Registers an account and makes it active. The stored asset is keyed by the MediaStore
        // row id, taken from the uri's last path segment, which puts the photo in that account's
        // feed.
        component.instagramAccountStore.get().apply { addInstagramUserId("ann"); setActiveInstagramUserId("ann") }
        runBlocking { component.dataBase.get().getDao().upsertAll(listOf(dbAsset("ann", photo.lastPathSegment!!.toLong()))) }
        // Counts every row in the external images table. It is 1 after the insert above and is
        // expected to reach 2 once the collage is saved.
        val images = { app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } }

        val activity = launchRootActivity()
        // Waiting for a non-empty grid makes sure the feed has loaded before the menu is opened.
        activity.waitFor { view -> view.findViewById<RecyclerView>(R.id.feed_list)?.adapter?.itemCount?.takeIf { it > 0 } }
        activity.findViewById<View>(R.id.navigation_button).performClick()
        var row = activity.waitFor { view -> view.findViewById<View>(R.id.navigation_list)?.findText(app.getString(R.string.save_collage)) }
        // findText yields the text view; climbing parents up to the direct child of
        // navigation_list gives the row view that takes the click.
        while ((row.parent as View).id != R.id.navigation_list) row = row.parent as View
        row.performClick()

        waitFor { images() == 2 }
        assertEquals(2, images())
        assertEquals(1, drawn.size)   // the feed's photo is one tile of it
        // the save state reaches the feed's form: saved, no longer saving
        val form = ((activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as FeedFragment).viewModel.feedState
        // Polled because the form's flags change after the click returns.
        waitFor { form.enabled.get() }
        assertFalse(form.selected.get())
    }
}
