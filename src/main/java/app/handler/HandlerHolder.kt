/*
 * RecyclerView holder that sets the given DialogState as the binding's viewModel once, when
 * constructed.
 */
package app.handler

import androidx.recyclerview.widget.RecyclerView
import app.category.databinding.CategoryItemBinding
import app.category.viewmodel.DialogState

/**
 * Holder to bind [handler] to category view
 */
class HandlerHolder(
        handler: DialogState,
        val binding: CategoryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.viewModel = handler
    }

}
