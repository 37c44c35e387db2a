/*
 * Routes a DialogItemBinding's two handlers to replaceable callbacks, which are no-ops until
 * assigned.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.listbinding.DialogItemBinding

class ItemViewHolder(
    val binding: DialogItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    var onItemClick: (position: Int) -> Unit = { }
    var onItemLongClick: () -> Unit = { }

    init {
        binding.setHandler(object : DialogState {
            override val dragState: () -> Unit get() {
                // Both onItemClick and adapterPosition are read only when the lambda runs. A
                // callback assigned after init is still used, and the click reports the holder's
                // current position.
                return { onItemClick(adapterPosition) }
            }

            override val pressState: () -> Unit get() {
                return { onItemLongClick() }
            }
        })
    }
}
