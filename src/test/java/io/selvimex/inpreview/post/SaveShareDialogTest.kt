package io.selvimex.inpreview.post

import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.di.AppComponent
import app.filters3.FilterRepository
import app.screen.ScreenRoute
import app.share.SaveShareNavData
import feed.navigation.NavigateToEvent
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.R
import io.selvimex.inpreview.root.launchRootActivity
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The save/share dialog as the post screen's router opens it for a photo: its save button writes
 * the photo to the device's photos.
 */
@RunWith(RobolectricTestRunner::class)
class SaveShareDialogTest {

    @Test
    fun saveButtonWritesThePhotoToTheDevicesPhotos() {
        val activity = launchRootActivity()
        val component = (activity.application as InpreviewApplication).component
        // The filters render with GPUImage, which needs OpenGL that this host lacks: the photo passes through unchanged.
        val rendered = mutableListOf<List<Any?>>()
        val noFilters = Proxy.newProxyInstance(FilterRepository::class.java.classLoader, arrayOf(FilterRepository::class.java)) { _, m, args ->
            if (m.name == "applyFilter") args[0].also { rendered.add(args.drop(2)) } else throw UnsupportedOperationException(m.name)
        } as FilterRepository
        AppComponent::class.java.getField("filtersRepository").apply { isAccessible = true }.set(component, Provider { noFilters })
        val gallery = component.galleryRepository.get()
        val photo = runBlocking { Uri.parse(gallery.saveImage(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), displayName = "source", mimeType = "png")!!) }

        activity.router.setOption(NavigateToEvent(ScreenRoute.SAVE_SHARE,
            SaveShareNavData(photo, false, "", false, 0, null, 0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f, emptyList())))
        activity.waitFor { it.findViewById<View>(R.id.dialog_save_share_save) }.performClick()

        val count = { activity.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)!!.use { it.count } }
        activity.waitFor { count().takeIf { it == 2 } }
        assertEquals(2, count())
        assertNull(shadowOf(activity).nextStartedActivity)   // saved, not shared
        // the photo is rendered with its eight adjustments in the order the post screen sent them
        assertEquals(listOf(listOf(0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.7f, 0.8f)), rendered)
    }
}
