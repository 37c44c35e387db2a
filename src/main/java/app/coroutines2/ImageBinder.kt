@file:JvmName("ImageBinder")

package app.coroutines2

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import java.util.concurrent.TimeUnit

/**
 * The rows' image loading, as their bindings call it: loads uri into the view with Glide, showing
 * the placeholder meanwhile and the error drawable (tinted when a tint is given) on failure. A null
 * timeout counts as 30 seconds; the size is only forced when both sides are given.
 */
fun loadImage(
    view: ImageView,
    uri: Uri?,
    placeholder: Drawable?,
    errorResId: Int?,
    errorTintResId: Int?,
    disableTransformations: Boolean?,
    downloadTimeoutInSeconds: Int?,
    widthPx: Int?,
    heightPx: Int?,
) {
    var request = Glide.with(view)
        .load(uri)
        .placeholder(placeholder)
        .timeout(TimeUnit.SECONDS.toMillis(downloadTimeoutInSeconds?.toLong() ?: 30).toInt())
    if (errorResId != null) {
        val errorDrawable = AppCompatResources.getDrawable(view.context, errorResId)
        request = if (errorTintResId != null && errorDrawable != null) {
            request.error(DrawableCompat.wrap(errorDrawable).mutate().apply {
                DrawableCompat.setTint(this, ContextCompat.getColor(view.context, errorTintResId))
            })
        } else {
            request.error(errorResId)
        }
    }
    if (disableTransformations == true) request = request.dontTransform()
    if (widthPx != null && heightPx != null) request = request.override(widthPx, heightPx)
    request.into(view)
}
