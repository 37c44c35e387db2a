package registrar

import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import flow.EventEmitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The gallery's content observer: while registered, each change of the device's images is passed
 * on as its uri to whoever watches the gallery content.
 */
class AnalyticsRegistrar(
    private val context: Context,
    private val galleryContent: EventEmitter<Uri>,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            scope.launch { galleryContent.emit(uri ?: MediaStore.Images.Media.EXTERNAL_CONTENT_URI) }
        }
    }

    fun register() {
        context.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
        )
    }

    fun unregister() {
        context.contentResolver.unregisterContentObserver(observer)
    }
}
