package app.picker.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.category.viewmodel.DialogState
import databinding.ItemSmallPickerBinding
import io.selvimex.inpreview.R

/**
 * a view holder for a picker item
 *
 * @param handler the handler bound to the item
 * @param binding a picker item binding
 */

class PickerItemHolder(
    handler: DialogState,
    val binding: ItemSmallPickerBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The handler is set once per holder, not per bound position.
     */
    init {
        binding.setHandler(handler)

        // One spinner per holder, sized from dimens and started immediately; it is handed to the
        // binding and kept for the holder's lifetime.
        val drawable = CircularProgressDrawable(itemView.context).apply {
            strokeWidth = itemView.resources.getDimension(R.dimen.picker_item_progress_stroke_width)
            centerRadius = itemView.resources.getDimension(R.dimen.picker_item_progress_radius)
            setColorSchemeColors(ContextCompat.getColor(itemView.context, R.color.silver))
            start()
        }

        binding.setProgressDrawable(drawable)
    }
}
