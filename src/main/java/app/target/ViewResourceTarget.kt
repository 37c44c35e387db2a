package app.target

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * A Glide target on an image view: the placeholder is shown while loading and after a clear, the
 * loaded resource is applied as a drawable, and a failed load shows the error drawable.
 */
abstract class ViewResourceTarget<Z>(imageView: ImageView) : CustomViewTarget<ImageView, Z>(imageView) {

    val targetView: ImageView? get() = getView()

    abstract fun showPlaceholder()

    abstract fun applyDrawable(drawable: Drawable?)

    abstract fun showDrawable(drawable: Drawable?)

    override fun onResourceLoading(placeholder: Drawable?) = showPlaceholder()

    override fun onResourceCleared(placeholder: Drawable?) = showPlaceholder()

    override fun onLoadFailed(errorDrawable: Drawable?) = showDrawable(errorDrawable)

    override fun onResourceReady(resource: Z & Any, transition: Transition<in Z>?) {
        applyDrawable(
            when (resource) {
                is Drawable -> resource
                is Bitmap -> BitmapDrawable(getView().resources, resource)
                else -> null
            }
        )
    }
}
