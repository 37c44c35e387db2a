/*
 * Shows filter pack items in a RecyclerView using a single row layout. Each item is bound into its
 * ItemViewHolder, and row clicks are forwarded to onItemClick with the item at the clicked index.
 */
package app.filters.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PresetItemBinding
import app.diff3.DiffCallback
import app.filters.FiltersPackItem
import app.adapter.BaseAdapter
import app.ui.list.ItemViewHolder

class PackAdapter : BaseAdapter<FiltersPackItem>() {

    private val items: ArrayList<FiltersPackItem> = ArrayList()

    /**
     * Reassigning this takes effect for existing rows too, because holders read the property at
     * click time.
     */
    var onItemClick: (FiltersPackItem) -> Unit = {}

    override fun getItems(): List<FiltersPackItem> = items

    override fun getItemCount(): Int = items.size

    override fun createDiffCallback(old: List<FiltersPackItem>, new: List<FiltersPackItem>): DiffUtil.Callback {
        return DiffCallback(new, old, 5)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions without an item are left unbound.
        val folder = getItem(position) ?: return
        with(holder as ItemViewHolder) {
            binding.setItem(folder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PresetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return ItemViewHolder(binding).apply {
            // The index is resolved when clicked, so a click at an index with no item does
            // nothing.
            onItemClick = { index: Int ->
                getItem(index)?.let { holder ->
                    this@PackAdapter.onItemClick(holder)
                }
            }
        }
    }
}
