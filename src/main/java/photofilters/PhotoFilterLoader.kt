package photofilters

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import app.util.safeLet
import com.bumptech.glide.b_2
import com.bumptech.glide.h_2
import com.bumptech.glide.i_2
import f3.k_2
import f3.p_2
import io.selvimex.android.photofilters.views.PhotoFiltersImageView
import j3.g_2
import java.util.concurrent.TimeUnit
import s3.e_2

/**
 * Loads uri, or resId when uri is null, and hands the result to a PhotoFilterTarget on this view;
 * every nullable flag counts as off unless it is exactly true.
 */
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
    val glide = b_2.f(this)
    if (disableFilter == true) glide.g(i_2.b_2(this))

    // The timeout is given in seconds and passed on as Int millis: null becomes 30 s, i.e. 30000;
    // keep it at or below 2147483 s so the millis fit an Int.
    val requestManager: h_2<Bitmap> = glide
        .a()
        .F(uri ?: resId)
        .q(
            TimeUnit.SECONDS.toMillis(downloadTimeoutInSeconds?.toLong() ?: 30).toInt()
        )
        .n(g_2.b, true) as h_2<Bitmap>


    // The tint applies only when an error resource is also given.
    if (errorResId != null) {
        if (errorTintResId != null) {
            val errorDrawable = h.a_2.b(context, errorResId)
            errorDrawable?.let {
                requestManager.g(
                    i0.a_2.e(it).apply {
                        i0.a_2.b_2.g(
                            this,
                            e0.a_2.b(context, errorTintResId)
                        )
                    }
                )
            } ?: requestManager.f(errorResId)
        } else {
            requestManager.f(errorResId)
        }
    }

    if (disableTransformations == true) requestManager.b()

    if (crossFadeAnimation == true) requestManager.r(
        k_2.a, p_2()
    ).K = true

    safeLet(widthPx, heightPx, ThumbnailRequestFunction(requestManager))

    // The bitmap and the eight float values are passed through to the target unchanged.
    requestManager.C(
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
        ), null, requestManager,
        e_2.a
    )
}
