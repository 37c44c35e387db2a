/*
 * Adapts a Glide bitmap request into a (width, height) function that sets its override size and
 * returns the builder.
 */
package photofilters

import android.graphics.Bitmap
import com.bumptech.glide.RequestBuilder

internal class ThumbnailRequestFunction(
    private val requestBuilder: RequestBuilder<Bitmap>
) : (Int, Int) -> RequestBuilder<Bitmap> {
    override fun invoke(x: Int, y: Int): RequestBuilder<Bitmap> {
        return requestBuilder.override(x, y)
    }
}
