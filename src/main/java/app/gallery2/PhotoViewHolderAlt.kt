/*
 * Holds one filter-settings row binding, forwards its click action with the current adapter
 * position, and sets two fixed resources.
 */
package app.gallery2

import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import io.selvimex.inpreview.R
import ui.binding2.FilterSettingsBinding

class PhotoViewHolderAlt(val binding: FilterSettingsBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Can be reassigned at any time, because the click action looks up this property on every
     * invocation.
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
