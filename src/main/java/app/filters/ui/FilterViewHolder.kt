package app.filters.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterItemBinding
import ui.base.ScrollController

/**
 * A filter row: a click reports the row's current position to [onItemClick].
 */
class FilterViewHolder(
    val binding: FilterItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    var onItemClick: (Int) -> Unit = {}

    init {
        binding.setAnimation(object : ScrollController {
            override val clickAction: () -> Unit = {
                onItemClick(adapterPosition)
            }
        })
    }
}
