package app.holder

import androidx.recyclerview.widget.RecyclerView
import app.binding.PhotoFilterBinding
import app.viewmodel.ScrollController
import compat.ContextColors
import io.selvimex.inpreview.R
import progress.ProgressDrawable

class ImageLoadingHolder(val binding: PhotoFilterBinding) : RecyclerView.ViewHolder(binding.q) {

    /**
     * Defaults to a shared no-op, so clicks before assignment are ignored.
     */
    var onPositionClick: (Int) -> Unit = IntNoOpLambda

    init {
        binding.photoModel = object : ScrollController() {
            // Created once; falls back to the adapter position when no filter model is bound.
            private val imageClick: () -> Unit = {
                onPositionClick(binding.filterModel?.position ?: bindingAdapterPosition)
            }

            override fun getImageClick(): () -> Unit = imageClick

        }
        // Built once per holder rather than per bind, and started before it is set as the
        // placeholder.
        val progressDrawable = ProgressDrawable(itemView.context).apply {
            setStrokeWidth(itemView.resources.getDimension(R.dimen.post_image_progress_stroke_width))
            setCenterRadius(itemView.resources.getDimension(R.dimen.post_image_progress_radius))
            setColor(ContextColors.getColor(itemView.context, R.color.silver))
            start()
        }
        binding.placeholder = progressDrawable
    }

}
