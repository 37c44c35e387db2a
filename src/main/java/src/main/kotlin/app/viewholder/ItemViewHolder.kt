package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.listbinding.DialogItemBinding

class ItemViewHolder(
    val binding: DialogItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Both callbacks do nothing until the adapter assigns them.
     */
    var onItemClick: (position: Int) -> Unit = { }
    var onItemLongClick: () -> Unit = { }

    init {
        binding.setHandler(object : DialogState {
            override fun getDragState(): () -> Unit {
                // The position is read when the click happens, so it follows moves. It can be
                // RecyclerView.NO_POSITION (-1) once the item is removed.
                return { onItemClick(bindingAdapterPosition) }
            }

            override fun getPressState(): () -> Unit {
                return { onItemLongClick() }
            }
        })
    }
}
