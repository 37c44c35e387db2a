/*
 * Filters a bitmap on Dispatchers.Default in the view's scope, then shows the result in the view.
 * The async job is stored in the view's job property before it is awaited, so the caller suspends
 * until filtering ends.
 */
package app.photofilters

import android.graphics.Bitmap
import io.selvimex.android.photofilters.views.PhotoFiltersImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import vq.c_2

suspend fun PhotoFiltersImageView.setBitmap(bitmap: Bitmap, photoFilters: List<c_2>) {
        job = scope.async(Dispatchers.Default) {
            val photoFilterManager = uq.a_2(context.applicationContext)
            var bitmap = bitmap

            // Install the filter group and queue it on the renderer
            val filterGroup = vq.d_2(photoFilters)
            photoFilterManager.b = filterGroup
            val renderer = photoFilterManager.a
            renderer.d(uq.c_2(renderer, filterGroup))

            try {
                // If this call throws, bitmap still holds the unfiltered input, and the job
                // returns that input.
                bitmap = photoFilterManager.a(bitmap)
            } catch (e: Exception) { }

            bitmap
        }

        setImageBitmap(job?.await())
}
