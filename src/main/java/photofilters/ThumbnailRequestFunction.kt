package photofilters

import android.graphics.Bitmap
import com.bumptech.glide.h_2

/**
 * Adapts requestBuilder to a two-Int function; each call forwards both values to requestBuilder.j
 * unchanged.
 */
internal class ThumbnailRequestFunction(
    private val requestBuilder: h_2<Bitmap>
) : (Int, Int) -> h_2<Bitmap> {
    override fun invoke(x: Int, y: Int): h_2<Bitmap> {
        return requestBuilder.j(x, y)
    }
}
