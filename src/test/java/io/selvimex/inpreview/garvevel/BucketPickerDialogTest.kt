/*
 * Puts three images into the media store across two buckets and has the gallery repository scan
 * them. It then sends the bucket picker route through RootActivity's router and reads the rows in
 * the dialog's adapter. The scan is awaited with runBlocking before the route is sent, so the list
 * has the images to group. The expected rows are an "All photos" entry with the total, then one
 * row per album with its count as text, and only the first row selected.
 */
package io.selvimex.inpreview.garvevel

import android.content.ContentValues
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseApplication
import app.feed5.FeedType
import app.garvevel.GarveVelAdapter
import app.screen.ScreenRoute
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.R
import io.selvimex.inpreview.garvevel.presentation.view.dialog.GarveVelDialog
import io.selvimex.inpreview.root.launchRootActivity
import io.selvimex.inpreview.root.presentation.view.activity.RootActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The bucket picker as the app's router opens it: RootActivity's router takes the BUCKET_PICKER
 * route, and the dialog lists the gallery's albums through its injected adapter and view model.
 */
@RunWith(RobolectricTestRunner::class)
class BucketPickerDialogTest {

    @Test
    fun bucketPickerRouteOpensTheDialogListingTheAlbums() {
        val activity = launchRootActivity()
        shadowOf(Looper.getMainLooper()).idle()
        // cat1 and cat2 share bucket 77 under DCIM/Cats, and trip is bucket 78 under
        // Pictures/Trips.
        listOf("cat1" to 77L, "cat2" to 77L, "trip" to 78L).forEach { (name, bucket) ->
            activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.png")
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, if (bucket == 77L) "DCIM/Cats" else "Pictures/Trips")
                put(MediaStore.MediaColumns.BUCKET_ID, bucket)
            })
        }
        runBlocking { (activity.application as BaseApplication).component.galleryRepository.get().scanMedia() }

        activity.router.setOption(NavigateToEvent(ScreenRoute.BUCKET_PICKER, FeedType.FEED.value))
        shadowOf(Looper.getMainLooper()).idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        // Navigation must have reached the dialog's destination before the dialog fragment is
        // looked up.
        assertEquals(R.id.garveVelDialog, host.navController.currentDestination?.id)
        val dialog = host.childFragmentManager.fragments.filterIsInstance<GarveVelDialog>().single()
        val list = findList(dialog.requireView())!!
        val rows = (list.adapter as GarveVelAdapter).getItems()
        // The albums are named DCIM and Pictures here, not Cats or Trips. The counts are strings,
        // and 2 plus 1 gives "3" for all photos.
        assertEquals(listOf("All photos" to "3", "DCIM" to "2", "Pictures" to "1"), rows.map { it.name to it.size })
        assertEquals(listOf(true, false, false), rows.map { it.selected })
    }

    /**
     * A depth-first search that returns the first RecyclerView under the view, or null when there
     * is none.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }
}
