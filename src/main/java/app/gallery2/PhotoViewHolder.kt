/*
 * Holds one filter-item row binding and routes its click action to onItemClick, passing the
 * position the holder has when clicked.
 */
package app.gallery2

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import io.selvimex.inpreview.R
import ui.binding2.FilterItemBinding

class PhotoViewHolder(val binding: FilterItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Can be replaced after construction, because the bound action reads this property on each
     * click.
     */
    var onItemClick: (Int) -> Unit = { }

    init {
        binding.filterPreviewState = object: DialogState {
            override val dragState = { onItemClick.invoke(adapterPosition) }
        }
        binding.minValue = R.drawable.ic_photo_error
        binding.maxValue = R.color.silver
    }
}
