/*
 * Adapts a Glide bitmap request into a (width, height) function that calls override with those
 * dimensions.
 */
package app.coroutines

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder

class BitmapSizeInvoker(
    private val requestBuilder: RequestBuilder<Bitmap>
) : Function2<Int, Int, RequestBuilder<Bitmap>> {
    override fun invoke(width: Int, height: Int): RequestBuilder<Bitmap> =
        requestBuilder.override(width, height)
}
