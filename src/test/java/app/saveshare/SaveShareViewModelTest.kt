/*
 * Tests the save/share dialog on the real application and its component. SaveShareViewModel wraps
 * an image-save view model and a SaveShareInteractorImpl that uses a pass-through filter proxy and
 * a MediaStore gallery. Each test saves a 6×4 source image, points the interactor at it, fires one
 * of the dialog's handler actions and collects navigation events until BACK. Saving must write a
 * new 6×4 image under Pictures/Inpreview. Sharing must do the same and request OTHER_SHARE with
 * the new uri, and NavigationHandler must turn that request into a chooser wrapping
 * ACTION_SEND_MULTIPLE.
 */
package app.saveshare

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import app.edit.SaveShareCarousel
import app.editor2.EditableMediaWrapper
import app.mapping3.EntityMapper
import app.share.SaveShareCarouselNavData
import app.filters3.FilterRepository
import app.media.EditableMediaSource
import app.navigation2.NavigationHandler
import app.screen.ScreenRoute
import app.cache.InMemoryAssetStore
import feed.navigation.NavigateToEvent
import gallery.MediaStoreGalleryRepository
import imagesave.ImageSaveViewModel
import io.selvimex.inpreview.InpreviewApplication
import io.selvimex.inpreview.saveshare.presentation.viewmodel.SaveShareViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import app.mapping.ModelMapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import othershare.OtherShareNavData
import review.ReviewManager

@RunWith(RobolectricTestRunner::class)
class SaveShareViewModelTest {

    private val app = RuntimeEnvironment.getApplication() as InpreviewApplication
    private val component = app.component

    /** The filters render with GPUImage, which needs OpenGL; here the photo passes through unchanged. */
    private val noFilters = Proxy.newProxyInstance(FilterRepository::class.java.classLoader, arrayOf(FilterRepository::class.java)) { _, m, args ->
        if (m.name == "applyFilter") args[0] else throw UnsupportedOperationException(m.name)
    } as FilterRepository

    /** A collaborator that these paths never call. */
    private inline fun <reified T> notCalled(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as T

    /** The gallery as the component makes it; its uri-type mapper is not used when saving. */
    private val gallery = MediaStoreGalleryRepository(app, notCalled(), InMemoryAssetStore())

    /**
     * Each call builds a fresh view model and sets the source uri at once. The ModelMapper cast is
     * unchecked, which is why the Suppress is there.
     */
    @Suppress("UNCHECKED_CAST")
    /** The save/share dialog's view model as the view-model component builds it, on the app's component. */
    private fun viewModel(photo: Uri) = SaveShareViewModel(
        ImageSaveViewModel(app, app.resources),
        SaveShareInteractorImpl(EditableMediaWrapper(EditableMediaSource()), noFilters, gallery,
            notCalled(), component.analyticsService.get(),
            ReviewManager(component.promptState.get(), component.remoteConfigRepository.get()),
            component.assetEvents.get(), ModelMapper(7) as EntityMapper<SaveShareCarouselNavData, SaveShareCarousel>),
    ).apply { interactor.setSourceUri(photo) }

    /**
     * Saves a fresh 6×4 bitmap through the gallery and returns the parsed uri; the saveImage
     * result must not be null.
     */
    private fun photo(): Uri = runBlocking {
        Uri.parse(gallery.saveImage(Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888), displayName = "source", mimeType = "png")!!)
    }

    /** The navigations the dialog asks for, until it closes itself (BACK). */
    private fun SaveShareViewModel.navigationsUntilClosed(action: () -> Unit): List<NavigateToEvent> {
        val seen = mutableListOf<NavigateToEvent>()
        // observeForever keeps delivering events without a lifecycle owner, and only events with
        // unhandled content are collected.
        navigateEvent.observeForever { it.getContentIfNotHandled()?.let(seen::add) }
        action()
        // Waits up to 10 s, pumping the main looper, until a BACK event arrives. On timeout it
        // returns whatever was seen, so the caller's assertion reports it.
        val deadline = System.currentTimeMillis() + 10_000
        while (seen.none { it.target == ScreenRoute.BACK } && System.currentTimeMillis() < deadline) {
            shadowOf(app.mainLooper).idle()
            Thread.sleep(20)
        }
        return seen
    }

    /**
     * Checks that the saved entry decodes to the source's 6×4 size and that its relative path
     * starts with Pictures/Inpreview.
     */
    private fun assertSavedPhoto(uri: Uri) {
        val saved = app.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(6 to 4, saved.width to saved.height)
        app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(true, it.getString(0).startsWith("Pictures/Inpreview"))
        }
    }

    @Test
    fun savingWritesThePhotoToTheDevicesPhotosAndClosesTheDialog() {
        val viewModel = viewModel(photo())

        // secondaryAction is the save path, and its only navigation is closing the dialog.
        assertEquals(listOf(ScreenRoute.BACK), viewModel.navigationsUntilClosed(viewModel.handler.secondaryAction).map { it.target })
        // The image row with the highest _ID is taken as the one just saved.
        val newest = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID),
            null, null, MediaStore.MediaColumns._ID + " DESC")!!.use { it.moveToFirst(); it.getLong(0) }
        assertSavedPhoto(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, newest.toString()))
    }

    @Test
    fun sharingToOtherAppsSavesThePhotoAndOpensTheShareSheetWithIt() {
        val source = photo()
        val viewModel = viewModel(source)

        // The destructuring needs at least two events, the share first and the close second.
        val (share, close) = viewModel.navigationsUntilClosed(viewModel.handler.okayAction)

        assertEquals(ScreenRoute.OTHER_SHARE to ScreenRoute.BACK, share.target to close.target)
        // single() fails unless exactly one uri is shared, and that uri must differ from the
        // source, meaning sharing saves a new copy.
        val uri = (share.data as OtherShareNavData).uris.single()
        assertNotEquals(source, uri)
        assertSavedPhoto(uri)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // NavigationHandler turns the OTHER_SHARE event into a started activity, which the shadow
        // activity captures.
        NavigationHandler(activity, component.supportController.get()).setOption(share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(listOf(uri), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
