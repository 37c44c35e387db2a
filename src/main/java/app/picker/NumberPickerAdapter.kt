package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.category.viewmodel.DialogState
import app.databinding3.ItemCardBinding
import app.diff3.DiffCallback
import app.picker2.ProgressViewHolder
import app.pickeritem.ImageItem

class NumberPickerAdapter(
) : BaseAdapter<ImageItem>() {

    override fun createDiffCallback(
        oldList: List<ImageItem>,
        newList: List<ImageItem>
    ) = DiffCallback(oldList, newList, 3)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getItem(position) ?: return
        // indexOf gives -1 for an unselected id, so count is 0 then; otherwise it is the 1-based
        // selection order, e.g. the third id selected shows 3.
        val count = selectedIds.indexOf(item.id) + 1

        (holder as ProgressViewHolder).binding.item = item
        holder.binding.count = count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ProgressViewHolder(
        callbacks = selectionCallbacks,
        binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun currentList() = items

    companion object {
        private val DEFAULT_CALLBACK = { _: Long -> }
    }

    val items = arrayListOf<ImageItem>()

    var onSelectionChanged: (Long) -> Unit = DEFAULT_CALLBACK

    val selectionCallbacks = SelectionCallbacks(this)

    class SelectionCallbacks(
        private val adapter: NumberPickerAdapter,
    ) : DialogState() {

        override val toggleSelectionListener = ToggleSelectionListener(adapter)

        class ToggleSelectionListener(
            private val adapter: NumberPickerAdapter,
        ) : (Long) -> Unit {
            override fun invoke(id: Long) {
                // Taps do nothing while selection is disabled, including deselecting.
                if (!adapter.selectionEnabled) return
                if (id in adapter.selectedIds) {
                    // idx must be read before removal; afterwards the ids from idx onward are
                    // exactly those that moved down one place.
                    val idx = adapter.selectedIds.indexOf(id)
                    val itemIndex = adapter.items.indexOfFirst { it.id == id }
                    adapter.selectedIds -= id
                    adapter.notifyItemChanged(itemIndex)
                    // items selected after the removed one get new numbers
                    adapter.selectedIds.toList().subList(idx, adapter.selectedIds.size).forEach { selectedId ->
                        val selectedItemIndex = adapter.items.indexOfFirst { it.id == selectedId }
                        adapter.notifyItemChanged(selectedItemIndex)
                    }
                    adapter.onSelectionChanged(id)
                } else {
                    // at most 100 items can be selected
                    if (adapter.selectedIds.size < 100) {
                        // Appending keeps selection order, which onBindViewHolder turns into the
                        // displayed number.
                        adapter.selectedIds += id
                        val itemIndex = adapter.items.indexOfFirst { it.id == id }
                        adapter.notifyItemChanged(itemIndex)
                        adapter.onSelectionChanged(id)
                    }
                }
            }
        }
    }
}
