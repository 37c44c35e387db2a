/*
 * RecyclerView adapter that shows ImageItem cards, each carrying its order in the selection. Every
 * ViewHolder gets selectionCallbacks as its handler. Ids passed to callbackSet reach
 * ToggleSelectionListener, which edits selectedIds, refreshes the affected rows and reports the id
 * to onSelectionChanged. Row positions are found by searching items for the asset id.
 */
package app.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseAdapter
import app.category.viewmodel.DialogState
import app.databinding3.ItemCardBinding
import app.diff3.DiffCallback
import app.picker2.ProgressViewHolder
import picker.ImageItem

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
        // Example: with selectedIds [7, 3], item 3 gets count 2, while an unselected item gets -1
        // + 1 = 0.
        val count = selectedIds.indexOf(item.assetId) + 1

        (holder as ProgressViewHolder).binding.setItem(item)
        holder.binding.setCount(count)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = ProgressViewHolder(
        handler = selectionCallbacks,
        binding = ItemCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
    )

    override fun getItems() = items

    companion object {
        private val DEFAULT_CALLBACK = { _: Long -> }
    }

    /**
     * Exposed as a plain field to Java callers. It is also the list that getItems returns and that
     * toggles search for row indexes.
     */
    @JvmField val items = arrayListOf<ImageItem>()

    val selectedIds = mutableListOf<Long>()

    var selectionEnabled = true

    var onSelectionChanged: (Long) -> Unit = DEFAULT_CALLBACK

    val selectionCallbacks = SelectionCallbacks(this)

    class SelectionCallbacks(
        private val adapter: NumberPickerAdapter,
    ) : DialogState {

        val toggleSelectionListener = ToggleSelectionListener(adapter)

        // The argument is cast to Long, so any other type throws ClassCastException.
        override val callbackSet: (Any?) -> Unit = { toggleSelectionListener(it as Long) }

        class ToggleSelectionListener(
            private val adapter: NumberPickerAdapter,
        ) : (Long) -> Unit {
            override fun invoke(id: Long) {
                // While selection is disabled, ids are ignored and no callback fires.
                if (!adapter.selectionEnabled) return
                if (id in adapter.selectedIds) {
                    // idx is taken before removal, so afterwards the ids from idx onward are
                    // exactly the later selections. Example: [5, 8, 2] minus 8 gives idx 1 and
                    // list [5, 2], and the row of 2 goes from 3 to 2.
                    val idx = adapter.selectedIds.indexOf(id)
                    val itemIndex = adapter.items.indexOfFirst { it.assetId == id }
                    adapter.selectedIds -= id
                    adapter.notifyItemChanged(itemIndex)
                    // items selected after the removed one get new numbers
                    adapter.selectedIds.toList().subList(idx, adapter.selectedIds.size).forEach { selectedId ->
                        val selectedItemIndex = adapter.items.indexOfFirst { it.assetId == selectedId }
                        adapter.notifyItemChanged(selectedItemIndex)
                    }
                    adapter.onSelectionChanged(id)
                } else {
                    // at most 100 items can be selected
                    if (adapter.selectedIds.size < 100) {
                        adapter.selectedIds += id
                        val itemIndex = adapter.items.indexOfFirst { it.assetId == id }
                        adapter.notifyItemChanged(itemIndex)
                        // The same callback fires for adding and removing, so a listener can tell
                        // which happened only by checking selectedIds. At the limit of 100,
                        // neither the add nor the callback happens.
                        adapter.onSelectionChanged(id)
                    }
                }
            }
        }
    }
}
