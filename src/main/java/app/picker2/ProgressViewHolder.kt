/*
 * Builds a list item holder that binds its handler as the binding's view model. At construction it
 * also gives the layout a spinning circular progress drawable as its placeholder, sized and
 * coloured from resources.
 */
package app.picker2

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.category.viewmodel.DialogState
import app.databinding3.ItemCardBinding
import io.selvimex.inpreview.R

class ProgressViewHolder(
    handler: DialogState,
    val binding: ItemCardBinding,
) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.setViewModel(handler)

        // Spinner shown while the item's preview is loading
        val progress = CircularProgressDrawable(itemView.context)
        progress.setStrokeWidth(itemView.resources.getDimension(R.dimen.picker_item_progress_stroke_width))
        progress.setCenterRadius(itemView.resources.getDimension(R.dimen.picker_item_progress_radius))
        progress.setColorSchemeColors(ContextCompat.getColor(itemView.context, R.color.silver))
        // Started here so the drawable animates as soon as it is drawn; until start() is called it
        // stays still.
        progress.start()

        binding.setPlaceholder(progress)
    }
}
