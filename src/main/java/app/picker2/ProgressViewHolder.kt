package app.picker2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.databinding3.ItemCardBinding
import io.selvimex.inpreview.R
import t1.d_2

class ProgressViewHolder(
    handler: DialogState,
    val binding: ItemCardBinding,
) : RecyclerView.ViewHolder(binding.q) {
    init {
        binding.setViewModel(handler)

        // Spinner shown while the item's preview is loading
        val progress = d_2(itemView.context)
        // getDimension returns pixel values as floats, already scaled for the screen density.
        progress.e(itemView.resources.getDimension(R.dimen.picker_item_progress_stroke_width))
        progress.b(itemView.resources.getDimension(R.dimen.picker_item_progress_radius))
        progress.c(ContextCompat.getColor(itemView.context, R.color.silver))
        progress.start()

        // The spinner is built and started once per holder in init, then handed to the binding
        // already configured.
        binding.setPlaceholder(progress)
    }
}
