/*
 * Holds a list item view whose two constructors bind either a ScrollController into a
 * HandlerItemBinding or a DialogState into a PresetSelectorBinding. Both use the binding's root as
 * the item view.
 */
package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.databinding.PresetSelectorBinding
import app.listbinding.HandlerItemBinding
import app.scroll.ScrollController

class HandlerViewHolder : RecyclerView.ViewHolder {

    constructor(handler: ScrollController, binding: HandlerItemBinding) : super(binding.root) {
        binding.setHandler(handler)
    }

    constructor(handler: DialogState, binding: PresetSelectorBinding) : super(binding.root) {
        binding.setViewModel(handler)
    }
}
