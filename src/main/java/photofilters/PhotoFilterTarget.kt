/*
 * Glide view target that shows the placeholder drawable and loaded drawables in a
 * PhotoFiltersImageView, holding the bitmap and eight float values it is constructed with.
 */
package photofilters

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.target.ViewResourceTarget
import io.selvimex.android.photofilters.views.PhotoFiltersImageView

internal class PhotoFilterTarget(
    private val view: PhotoFiltersImageView,
    private val bitmap: Bitmap?,
    private val floatValue1: Float?,
    private val floatValue2: Float?,
    private val floatValue3: Float?,
    private val floatValue4: Float?,
    private val floatValue5: Float?,
    private val floatValue6: Float?,
    private val floatValue7: Float?,
    private val floatValue8: Float?,
    private val placeholderDrawable: Drawable?
) : ViewResourceTarget<Bitmap>(view) {
    private val placeholderResId: Int? = null
    private val scaleType: ImageView.ScaleType? = null

    /**
     * The drawable placeholder is set after the resource one, so it takes over when both exist.
     */
    override fun showPlaceholder() {
        placeholderResId?.let {
            view.setImageResource(it)
        }

        placeholderDrawable?.let {
            view.setImageDrawable(it)
        }
    }

    override fun applyDrawable(drawable: Drawable?) {
        scaleType?.let {
            view.scaleType = it
        }

        // A null drawable leaves the current image unchanged.
        drawable?.let {
            (targetView as PhotoFiltersImageView?)?.setImageDrawable(it)
        }
    }

    override fun showDrawable(drawable: Drawable?) {
        drawable?.let {
            (targetView as PhotoFiltersImageView?)?.setImageDrawable(it)
        }
    }
}
