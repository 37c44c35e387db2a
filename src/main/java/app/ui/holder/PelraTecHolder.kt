/*
 * Holds a filter preset row and forwards clicks from the binding's ScrollController to
 * onItemClick, passing adapterPosition as read at click time.
 */
package app.ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FilterPresetBinding
import ui.base.ScrollController

class PelraTecHolder(
    val binding: FilterPresetBinding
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
