/*
 * Binds a preset item to a DialogState whose drag state calls onItemClick with the holder's
 * current adapter position.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.databinding.PresetItemBinding

class ItemViewHolder(val binding: PresetItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var onItemClick: (position: Int) -> Unit = {}

    init {
        binding.setViewModel(object : DialogState {
            // adapterPosition is read each time the action runs, not when the holder is built, so
            // it follows rebinding. It can be RecyclerView.NO_POSITION (-1).
            private val positionSelectAction = { onItemClick(adapterPosition) }

            override val dragState: () -> Unit
                get() = positionSelectAction
        })
    }
}
