/*
 * Loads an image from a URI or resource id as a Bitmap with Glide and delivers it to a
 * PhotoFilterTarget bound to this PhotoFiltersImageView. The builder is configured step by step:
 * timeout, disabled GIF animation, error image, transformations, cross-fade and an optional size.
 * Only then is it passed to into(), which starts the request.
 */
package photofilters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.util.whenBothNotNull
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import io.selvimex.android.photofilters.views.PhotoFiltersImageView
import com.bumptech.glide.load.resource.gif.GifOptions
import java.util.concurrent.TimeUnit

@SuppressLint("CheckResult")
@Suppress("LongMethod", "ReturnCount", "LongParameterList")
internal fun PhotoFiltersImageView.loadFilteredImage(
    uri: Uri?,
    resId: Int?,
    placeholderDrawable: Drawable?,
    errorResId: Int?,
    errorTintResId: Int?,
    disableTransformations: Boolean?,
    crossFadeAnimation: Boolean?,
    downloadTimeoutInSeconds: Int?,
    bitmap: Bitmap?,
    floatValue1: Float?,
    floatValue2: Float?,
    floatValue3: Float?,
    floatValue4: Float?,
    floatValue5: Float?,
    floatValue6: Float?,
    floatValue7: Float?,
    floatValue8: Float?,
    disableFilter: Boolean?,
    widthPx: Int?,
    heightPx: Int?
) {
    // When disableFilter is true, any request already running on this view is cleared first.
    val glide = Glide.with(this)
    if (disableFilter == true) glide.clear(this)

    // The URI takes priority over resId. The timeout defaults to 30 s, which is 30000 ms; a value
    // of 5 gives 5000 ms.
    val requestManager: RequestBuilder<Bitmap> = glide
        .asBitmap()
        .load(uri ?: resId)
        .timeout(
            TimeUnit.SECONDS.toMillis(downloadTimeoutInSeconds?.toLong() ?: 30).toInt()
        )
        .set(GifOptions.DISABLE_ANIMATION, true)


    if (errorResId != null) {
        // With a tint, the error drawable is wrapped and tinted. If it cannot be loaded, the plain
        // resource id is used without a tint.
        if (errorTintResId != null) {
            val errorDrawable = AppCompatResources.getDrawable(context, errorResId)
            errorDrawable?.let {
                requestManager.error(
                    DrawableCompat.wrap(it).apply {
                        DrawableCompat.setTint(
                            this,
                            ContextCompat.getColor(context, errorTintResId)
                        )
                    }
                )
            } ?: requestManager.error(errorResId)
        } else {
            requestManager.error(errorResId)
        }
    }

    if (disableTransformations == true) requestManager.dontTransform()

    if (crossFadeAnimation == true) requestManager.transition(
        BitmapTransitionOptions.withCrossFade()
    )

    // ThumbnailRequestFunction, when called with the width and height, sets them as the request's
    // override size.
    whenBothNotNull(widthPx, heightPx, ThumbnailRequestFunction(requestManager))

    requestManager.into(
        PhotoFilterTarget(
            view = this,
            bitmap = bitmap,
            floatValue1 = floatValue1,
            floatValue2 = floatValue2,
            floatValue3 = floatValue3,
            floatValue4 = floatValue4,
            floatValue5 = floatValue5,
            floatValue6 = floatValue6,
            floatValue7 = floatValue7,
            floatValue8 = floatValue8,
            placeholderDrawable = placeholderDrawable
        )
    )
}
