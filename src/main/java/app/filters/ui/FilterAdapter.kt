/*
 * Shows filter items in a RecyclerView with three row layouts: a no-filter preset row, a banner
 * row and a regular filter row. getItemViewType maps each item to a view type, onCreateViewHolder
 * inflates the matching binding and wires click callbacks, and onBindViewHolder pushes the item
 * into that binding. Clicks on preset and regular rows go to onItemClick. The banner's holder
 * reaches onAddClick through dismissListener.
 */
package app.filters.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.category.viewmodel.DialogState
import app.databinding.FilterItemBinding
import app.databinding.FilterPresetBinding
import app.databinding.PresetSelectorBinding
import app.diff.MultiTypeDiffCallback
import app.filter.FilterItem
import app.filter.FilterKind
import app.ui.holder.PelraTecHolder
import app.adapter.BaseAdapter
import app.viewholder.HandlerViewHolder

class FilterAdapter : BaseAdapter<FilterItem>() {

    /**
     * Only NO_FILTER and FLTR_BANNER map to their enum values. Other items use their packId's
     * hashCode, or 0 if the item or packId is null, and are handled by the else branches below
     * unless that value matches one of the two.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.type) {
            FilterKind.NO_FILTER -> FilterKind.NO_FILTER.value
            FilterKind.FLTR_BANNER -> FilterKind.FLTR_BANNER.value

            else -> getItem(position)?.packId?.hashCode() ?: 0
        }
    }

    override fun getItems(): List<FilterItem> = items

    override fun getItemCount(): Int = items.size

    /**
     * Backing list read by getItems and getItemCount.
     */
    private val items: ArrayList<FilterItem> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            FilterKind.NO_FILTER.value -> {
                val binding = FilterPresetBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                PelraTecHolder(binding).apply {
                    // Looks up the item at click time, so a click at an index with no item is
                    // ignored.
                    onItemClick = { index: Int ->
                        getItem(index)?.let { filter ->
                            onItemClick(index, filter)
                        }
                    }
                }
            }
            FilterKind.FLTR_BANNER.value -> {
                val binding = PresetSelectorBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                // The banner holder receives dismissListener, which is how the banner reaches
                // onAddClick.
                HandlerViewHolder(dismissListener, binding)
            }
            else -> {
                val binding = FilterItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
                FilterViewHolder(binding).apply {
                    onItemClick = { index ->
                        getItem(index)?.let { filter ->
                            onItemClick(index, filter)
                        }
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions without an item are left unbound.
        val filter = getItem(position) ?: return
        val viewType = getItemViewType(position)
        when (viewType) {
            FilterKind.NO_FILTER.value -> {
                getItem(position)?.let {
                    with(holder as PelraTecHolder) {
                        binding.setFilterItem(filter)
                    }
                }
            }
            FilterKind.FLTR_BANNER.value -> {
                // the banner has no item data to bind
            }
            else -> {
                with(holder as FilterViewHolder) {
                    binding.setFilterItem(filter)
                }

            }
        }
    }

    override fun createDiffCallback(old: List<FilterItem>, new: List<FilterItem>): DiffUtil.Callback {
        return MultiTypeDiffCallback(new, old, 1)
    }

    /**
     * Receives the position and item from clicks on preset and regular filter rows, and does
     * nothing until it is set.
     */
    var onItemClick: (Int, FilterItem) -> Unit = { _, _ -> }

    var onAddClick: () -> Unit = {}

    /**
     * Its dragState lambda calls onAddClick when it is invoked, so assigning onAddClick later
     * still takes effect.
     */
    val dismissListener = object : DialogState {

        private val dragAction: () -> Unit = { onAddClick() }

        override val dragState: () -> Unit
            get() = dragAction
    }
}
