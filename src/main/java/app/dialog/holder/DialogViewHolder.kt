/*
 * Binds a DialogState handler to a RecyclerView row's DialogBinding once, when the holder is
 * created.
 */
package app.dialog.holder

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.databinding.DialogBinding

class DialogViewHolder(
    handler: DialogState,
    val binding: DialogBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.bind(handler)
    }
}
