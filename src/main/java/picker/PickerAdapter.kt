/*
 * Adapter for a list of ImageSource entries drawn with small picker item bindings. Each holder
 * binds its item and its adapter position. Clicks come back from the holders through
 * selectionListener as an Int and are passed on to onItemSelected.
 */
package picker

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.diff3.DiffCallback
import app.picker.ui.PickerItemHolder
import app.adapter.BaseAdapter
import databinding.ItemSmallPickerBinding
import image.ImageSource
import android.view.LayoutInflater
import android.view.ViewGroup

class PickerAdapter : BaseAdapter<ImageSource>() {
    private val items = mutableListOf<ImageSource>()
    var onItemSelected: (Int) -> Unit = { }

    // Forwards clicks from the holders to the current onItemSelected callback
    private val selectionListener = object : DialogState {
        // onItemSelected is read at call time, so assigning a new callback later still takes
        // effect. A value that is not an Int fails the cast.
        override val callbackSet: (Any?) -> Unit = { onItemSelected.invoke(it as Int) }
    }

    override fun getItems(): MutableList<ImageSource> {
        return items
    }

    override fun createDiffCallback(
        oldList: List<ImageSource>,
        newList: List<ImageSource>
    ): DiffUtil.Callback {
        return DiffCallback(oldList, newList, 8)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return PickerItemHolder(selectionListener, ItemSmallPickerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            val viewHolder = holder as PickerItemHolder
            viewHolder.binding.setDetails(it)
            // The holder's adapterPosition is bound here, not the position argument.
            viewHolder.binding.setPosition(viewHolder.adapterPosition)
        }
    }
}
