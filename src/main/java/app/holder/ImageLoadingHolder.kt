/*
 * RecyclerView holder for a photo item. It hands the binding a ScrollController whose idleAction
 * reports a position to onPositionClick. It also sets a spinning circular progress drawable,
 * styled from dimension and color resources, as the image placeholder.
 */
package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoFilterBinding
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import scroll.ScrollController
import io.selvimex.inpreview.R

class ImageLoadingHolder(val binding: PhotoFilterBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Defaults to a no-op; the lambda is read on each click, so reassigning it later takes effect.
     */
    var onPositionClick: (Int) -> Unit = IntNoOpLambda

    init {
        binding.setPhotoModel(object : ScrollController {
            // Created once; falls back to the adapter position when no filter model is bound.
            private val imageClick: () -> Unit = {
                onPositionClick(binding.filterModel?.position ?: adapterPosition)
            }

            override val idleAction: () -> Unit get() = imageClick

        })
        val progressDrawable = CircularProgressDrawable(itemView.context).apply {
            setStrokeWidth(itemView.resources.getDimension(R.dimen.post_image_progress_stroke_width))
            setCenterRadius(itemView.resources.getDimension(R.dimen.post_image_progress_radius))
            setColorSchemeColors(ContextCompat.getColor(itemView.context, R.color.silver))
            // Started here so the placeholder is already animating when first shown.
            start()
        }
        binding.setPlaceholder(progressDrawable)
    }

}
